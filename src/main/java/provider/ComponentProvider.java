/*
 * Builds a component by resolving a ComponentType, a Context and a ConfigHolder from the given
 * resolver, in that order, and passing them to ComponentBuilder.build. INSTANCE is a single shared
 * factory.
 */
package provider;

import android.content.Context;

import core.ComponentType;

import builder.ComponentBuilder;

import components.ComponentFactory;
import components.ComponentResolver;

import config.ConfigHolder;

public final class ComponentProvider implements ComponentFactory {

    public static final ComponentFactory INSTANCE = new ComponentProvider();

    @Override
    public final Object create(final ComponentResolver resolver) {
        return ComponentBuilder.build(
                resolver.resolve(ComponentType.class),
                resolver.resolve(Context.class),
                resolver.resolve(ConfigHolder.class));
    }
}

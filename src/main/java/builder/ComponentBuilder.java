package builder;

import android.content.Context;

import config.ConfigHolder;

import core.ComponentType;

/**
 * Puts a component together from its three dependencies.
 */
public final class ComponentBuilder {

    /**
     * Nothing is checked here; null parts are stored as they are given.
     */
    public static Component build(ComponentType type, Context context, ConfigHolder config) {
        return new Component(type, context, config);
    }

    /**
     * A built component: the three parts it was made of.
     */
    public static final class Component {
        public final ComponentType type;
        public final Context context;
        public final ConfigHolder config;

        /**
         * The fields are final, so a component keeps the parts it was built with.
         */
        public Component(ComponentType type, Context context, ConfigHolder config) {
            this.type = type;
            this.context = context;
            this.config = config;
        }
    }
}

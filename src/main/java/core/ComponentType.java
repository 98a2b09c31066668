package core;

/**
 * The kind of component that ComponentProvider builds.
 */
public class ComponentType {
}

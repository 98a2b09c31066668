package components;

/**
 * Builds a component from what the resolver hands it.
 */
public interface ComponentFactory {
    /**
     * The factory holds no dependencies; it looks each one up through the resolver.
     */
    Object create(ComponentResolver resolver);
}

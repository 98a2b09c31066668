package components;

/**
 * Hands out the dependency registered for a type.
 */
public interface ComponentResolver {
    <T> T resolve(Class<T> type);
}

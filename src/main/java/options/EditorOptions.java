package options;

/**
 * Options of an editor session.
 */
public class EditorOptions {
}

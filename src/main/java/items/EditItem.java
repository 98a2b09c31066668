package items;

/**
 * One item of an editor session.
 */
public class EditItem {
}

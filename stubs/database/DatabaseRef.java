/* Replacement for the config database client's reference: a repo plus a path. */
package database;

import core.Path;

/**
 * A location in the database.
 */
public class DatabaseRef {

    /** The repo holding this location. */
    public final Repo repo;
    /** The location's path. */
    public final Path path;

    /** Makes a reference to the path in the repo. */
    public DatabaseRef(Repo repo, Path path) {
        this.repo = repo;
        this.path = path;
    }

    /** Returns a reference to the named child. */
    public ChildReference child(String name) {
        return new ChildReference(repo, path.child(name));
    }
}

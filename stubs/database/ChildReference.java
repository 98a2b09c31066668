/* Replacement for the config database client's query reference: a reference with (empty) query parameters. */
package database;

import core.Path;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A child location with its query parameters.
 */
public class ChildReference extends DatabaseRef {

    /** The query parameters; empty here. */
    public final Map<String, String> params = Collections.unmodifiableMap(new LinkedHashMap<String, String>());

    /** Makes a reference to the path in the repo. */
    public ChildReference(Repo repo, Path path) {
        super(repo, path);
    }
}

/* Replacement for the config database client's query spec: a path and its query parameters. */
package query;

import core.Path;

import java.util.Map;

/**
 * A path plus the parameters of a query on it.
 */
public final class QuerySpec {

    /** The queried path. */
    public final Path path;
    /** The query parameters. */
    public final Map<String, String> params;

    /** Makes the spec. */
    public QuerySpec(Path path, Map<String, String> params) {
        this.path = path;
        this.params = params;
    }
}

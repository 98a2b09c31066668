/* Replacement for the config database client's path: an immutable list of segments. */
package core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A slash-separated location in the database.
 */
public final class Path {

    /** The root path. */
    public static final Path EMPTY = new Path(Collections.<String>emptyList());

    private final List<String> segments;

    private Path(List<String> segments) {
        this.segments = segments;
    }

    /** Returns this path with the name added; slashes in the name add several segments. */
    public Path child(String name) {
        List<String> next = new ArrayList<>(segments);
        for (String part : name.split("/")) {
            if (!part.isEmpty()) {
                next.add(part);
            }
        }
        return new Path(Collections.unmodifiableList(next));
    }

    /** The segments joined by "/"; "" for the root. */
    @Override
    public String toString() {
        return String.join("/", segments);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && ((Path) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}

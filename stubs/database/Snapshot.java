/* Replacement for the config database client's data snapshot: wraps a plain Java value (maps, lists, numbers, strings, booleans). */
package database;

import java.util.Map;

/**
 * A value read from the database.
 */
public final class Snapshot {

    /** The snapshot's data. */
    public final Data data;

    /** Makes a snapshot of the value. */
    public Snapshot(Object value) {
        this.data = new Data(new Node(value));
    }

    /** Holds the node of a snapshot. */
    public static final class Data {
        /** The root node. */
        public final Node node;

        private Data(Node node) {
            this.node = node;
        }
    }

    /** A node holding a value. */
    public static final class Node {
        private final Object value;

        private Node(Object value) {
            this.value = value;
        }

        /** True when the value is null or an empty map. */
        public boolean isEmpty() {
            return value == null || (value instanceof Map && ((Map<?, ?>) value).isEmpty());
        }

        /** Returns the value. */
        public Object getValue() {
            return value;
        }
    }
}

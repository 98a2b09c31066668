/* Replacement for the config database client's error object: carries a message. */
package database;

/**
 * Describes why a database read failed.
 */
public final class DatabaseFailure {

    /** What went wrong. */
    public final String message;

    /** Makes a failure with the message. */
    public DatabaseFailure(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseFailure: " + message;
    }
}

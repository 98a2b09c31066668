/* Replacement for the config database client's runtime exception. */
package database;

/**
 * Thrown when the database is misused or a value cannot be converted.
 */
public class DatabaseException extends RuntimeException {

    /** Makes the exception with the message. */
    public DatabaseException(String message) {
        super(message);
    }
}

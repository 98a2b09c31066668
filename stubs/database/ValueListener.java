/* Replacement for the config database client's value listener interface. */
package database;

/**
 * Receives a value read from the database, or the failure to read it.
 */
public interface ValueListener {

    /** Called on the main thread with the value read. */
    void onConfigLoaded(Snapshot snapshot);

    /** Called on the main thread when the read failed. */
    void onConfigFailed(DatabaseFailure failure);
}

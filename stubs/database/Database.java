/* Replacement for the config database client's entry point: one instance per URL, which creates a Repo on connect. */
package database;

import platform.PlatformApp;

import java.util.HashMap;
import java.util.Map;

/**
 * A connection to one config database URL.
 */
public final class Database {

    private static final Map<String, Database> INSTANCES = new HashMap<>();

    /** The database URL. */
    public final String url;

    /** The repo serving this database; null until connect is called. */
    public Repo repo;

    private Database(String url) {
        this.url = url;
    }

    /** Returns the single instance for this URL, creating it when needed. */
    public static synchronized Database getInstance(PlatformApp app, String url) {
        Database db = INSTANCES.get(url);
        if (db == null) {
            db = new Database(url);
            INSTANCES.put(url, db);
        }
        return db;
    }

    /** Creates the repo, once. */
    public synchronized void connect() {
        if (repo == null) {
            repo = new Repo(url);
        }
    }
}

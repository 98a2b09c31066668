/* Replacement for the config database client's value event registration: ties a listener to a repo and query. */
package core;

import database.Repo;
import database.ValueListener;

import query.QuerySpec;

/**
 * A listener registered for the values at a query.
 */
public final class ValueListenerRegistration {

    /** The repo the listener is on. */
    public final Repo repo;
    /** The listener to call. */
    public final ValueListener listener;
    /** What is listened to. */
    public final QuerySpec querySpec;

    /** Makes the registration. */
    public ValueListenerRegistration(Repo repo, ValueListener listener, QuerySpec querySpec) {
        this.repo = repo;
        this.listener = listener;
        this.querySpec = querySpec;
    }
}

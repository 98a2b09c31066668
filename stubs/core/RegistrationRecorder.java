/* Replacement for the config database client's registration bookkeeping: keeps every registration in a list. */
package core;

import java.util.ArrayList;
import java.util.List;

/**
 * Remembers the listener registrations made.
 */
public final class RegistrationRecorder {

    /** The single recorder. */
    public static final RegistrationRecorder INSTANCE = new RegistrationRecorder();

    /** Registrations recorded so far. */
    public final List<ValueListenerRegistration> registrations = new ArrayList<>();

    private RegistrationRecorder() {
    }

    /** Adds the registration to the list. */
    public synchronized void record(ValueListenerRegistration registration) {
        registrations.add(registration);
    }
}

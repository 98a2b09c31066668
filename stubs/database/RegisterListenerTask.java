/* Replacement for the config database client's listener-registration task: asks the repo to start the listener. */
package database;

import core.ValueListenerRegistration;

/**
 * Task run on the repo thread that adds a value listener.
 */
public class RegisterListenerTask implements Runnable {

    private final ChildReference ref;
    private final ValueListenerRegistration registration;

    /** Makes the task for the reference and registration. */
    public RegisterListenerTask(ChildReference ref, ValueListenerRegistration registration) {
        this.ref = ref;
        this.registration = registration;
    }

    /** Adds the listener to the repo. */
    @Override
    public void run() {
        ref.repo.addValueListener(registration);
    }
}

/* Stand-in for the Google ads SDK's mediation adapter factory: it has no behaviour. See README. */
package adinternal;

/**
 * Passed to the loader factory; carries nothing.
 */
public class AdapterCreator {

    public AdapterCreator() {
    }
}

/* Stand-in for the Google ads SDK's ad request: it only carries the test device ids. See README. */
package ads;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * A request for an ad; its payload holds the test device ids under "test_devices".
 */
public class AdRequest {

    /** The request data handed to the loaders. */
    public final Bundle payload;

    private AdRequest(Bundle payload) {
        this.payload = payload;
    }

    /**
     * Collects the request settings.
     */
    public static final class Builder {

        private final ArrayList<String> testDevices = new ArrayList<>();

        /** Adds a device id that should receive test ads. */
        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        /** Returns a request holding the test device ids added so far. */
        public AdRequest build() {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("test_devices", new ArrayList<>(testDevices));
            return new AdRequest(bundle);
        }
    }
}

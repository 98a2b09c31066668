/* Stand-in for a push-notification client: it only keeps the settings it was started with. It registers nothing; see README. */
package push;

import android.content.Context;

/**
 * Holds the push settings passed to init().
 */
public class PushNotifications {

    /** The builder that init() was called on, null before. */
    public static Builder settings;

    /** Returns a new builder with default settings. */
    public static Builder builder(Context context) {
        return new Builder();
    }

    /**
     * How a received push is shown.
     */
    public enum DisplayOption {
        Notification
    }

    /**
     * Collects the push settings.
     */
    public static final class Builder {

        public boolean autoPromptLocation;
        public boolean unsubscribeWhenDisabled;
        public boolean filterOtherReceivers;
        public DisplayOption displayOption;

        public Builder setAutoPromptLocation(boolean value) {
            autoPromptLocation = value;
            return this;
        }

        public Builder setDisplayOption(DisplayOption option) {
            displayOption = option;
            return this;
        }

        public Builder setUnsubscribeWhenDisabled(boolean value) {
            unsubscribeWhenDisabled = value;
            return this;
        }

        public Builder setFilterOtherReceivers(boolean value) {
            filterOtherReceivers = value;
            return this;
        }

        /** Stores this builder as the active settings. */
        public void init() {
            // Only records the settings, a later init() replacing them; unlike a real push client,
            // nothing gets registered.
            settings = this;
        }
    }
}

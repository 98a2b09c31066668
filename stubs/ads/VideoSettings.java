/* Stand-in for the Google ads SDK's video options: it only keeps the start-muted flag. See README. */
package ads;

/**
 * Video settings for native ads.
 */
public class VideoSettings {

    /** Whether videos start without sound. */
    public final boolean startMuted;

    /** Copies the settings from the builder; the second argument is ignored. */
    public VideoSettings(Builder builder, Object unused) {
        this.startMuted = builder.startMuted;
    }

    /**
     * Holds the settings before they are copied.
     */
    public static final class Builder {
        public boolean startMuted = true;
    }
}

/* Stand-in for the Google ads SDK's native ad options: it only keeps the video settings. See README. */
package nativeads;

import ads.VideoSettings;

/**
 * Options for loading native ads.
 */
public class NativeAdSettings {

    public final VideoSettings videoSettings;

    private NativeAdSettings(VideoSettings videoSettings) {
        this.videoSettings = videoSettings;
    }

    /**
     * Holds the options before they are built.
     */
    public static final class Builder {

        public VideoSettings videoSettings;

        /** Returns options with the video settings set on this builder. */
        public NativeAdSettings build() {
            return new NativeAdSettings(videoSettings);
        }
    }
}

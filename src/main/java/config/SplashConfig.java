package config;

/**
 * The app's remote settings, read from the config database under "user"; a switch is on at 1.
 */
public class SplashConfig {
    public String appId;
    public int adsEnabled;
    public int extraAdsEnabled;
    public String interstitialAdUnitId;
    public String nativeAdUnitId;
    public String editInterstitialId;
    public String editBannerId;
    public String shareInterstitialId;
    public String creationBannerId;
    public String startInterstitialId;
}

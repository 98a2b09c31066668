/*
 * Shows a saved image with share buttons, a native ad and an interstitial ad. onCreate configures
 * both ads from the splash config, reads the image path from the intent's data URI and posts a
 * delayed task that loads the thumbnail. Ad callbacks in listener classes call back through the
 * static helpers to store the native ad and fill its view with populateNativeAdView. Each share
 * button sends the same file, either to a given app package or through the general chooser.
 * Leaving the screen shows a loaded interstitial and returns RESULT_OK.
 */
package cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity;

import ads.AdRequest;
import ads.NativeAdLoader;
import ads.VideoSettings;

import nativeads.NativeAdContent;
import nativeads.NativeAdSettings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.SplashActivity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.editor.listeners.ThumbnailLoadRunnable;
import app.editor.listeners.NativeAdLoadedListener;
import app.editor.listeners.AdLoadCallback;
import app.editor.listeners.InterstitialDismissListener;

import media.ImageHelper;

import java.io.File;

import adinternal.AdClientHolder;
import adinternal.AdListenerBridge;
import adinternal.AdLoaderBuilderBridge;
import adinternal.AdapterCreator;
import adinternal.NativeAdContentImpl;
import adinternal.NativeAdListenerBridge;
import adinternal.NativeAdOptionsParcel;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    public NativeAdContent nativeAd;
    /**
     * Created only when the second ad flag is 1, and released in onDestroy.
     */
    public InterstitialAd interstitialAd;
    public File imageFile;
    public Uri shareUri;
    public ImageView thumbnailView;
    public ImageView backButton;
    public String filePath;

    /**
     * Loads only when the ad exists and is not already loaded, so a ready ad is not loaded a
     * second time.
     */
    public static void loadInterstitial(ShareActivity shareActivity) {
        if (shareActivity.interstitialAd != null && !shareActivity.interstitialAd.isAdLoaded()) {
            shareActivity.interstitialAd.loadAd();
        }
    }

    /**
     * Stores the ad and returns it, so a callback can save and use it in one expression.
     */
    public static NativeAdContent setNativeAd(ShareActivity shareActivity, NativeAdContent nativeAd) {
        shareActivity.nativeAd = nativeAd;
        return nativeAd;
    }

    public static ImageView getThumbnailView(ShareActivity shareActivity) {
        return shareActivity.thumbnailView;
    }

    public static void bindNativeAd(ShareActivity shareActivity, NativeAdContent nativeAd, UnifiedNativeAdView adView) {
        shareActivity.populateNativeAdView(nativeAd, adView);
    }

    public static NativeAdContent getNativeAd(ShareActivity shareActivity) {
        return shareActivity.nativeAd;
    }

    /**
     * Registers each asset view with the ad view, then fills each asset or hides it when the ad
     * has none. setNativeAd comes last, after every asset view is registered. Missing text assets
     * use INVISIBLE and keep their layout space, while a missing icon uses GONE and frees it. The
     * layout must contain every id looked up here.
     */
    public static void populateNativeAdView(NativeAdContent nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The icon is read from the implementation class, so the ad passed in must be a
        // NativeAdContentImpl or the cast throws.
        NativeAdContentImpl nativeAdImpl = (NativeAdContentImpl) nativeAd;
        if (nativeAdImpl.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
        nativeAd.getVideoController();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        if (SplashActivity.splashConfig != null) {
            if (SplashActivity.splashConfig.adsEnabled == 1) {
                String ad_id = SplashActivity.splashConfig.nativeAdUnitId;
                ImageHelper.checkNotNull(this, "context cannot be null");
                // The builder uses the configured native unit id. Each setter below can throw
                // RemoteException, which is logged and skipped so that the remaining setup still
                // runs.
                AdLoaderBuilderBridge loaderBuilder = AdClientHolder.instance.clientFactory.createAdLoaderBuilder(this, ad_id, new AdapterCreator());

                NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this);
                try {
                    loaderBuilder.setNativeAdListener(new NativeAdListenerBridge(loadedListener));
                } catch (RemoteException e) {
                    ImageHelper.logWarning("Failed to add google native ad listener", e);
                }

                VideoSettings.Builder videoBuilder = new VideoSettings.Builder();
                // With startMuted false, video native ads begin playing with sound.
                videoBuilder.startMuted = false;
                VideoSettings videoSettings = new VideoSettings(videoBuilder, null);
                NativeAdSettings.Builder optionsBuilder = new NativeAdSettings.Builder();
                optionsBuilder.videoSettings = videoSettings;
                NativeAdSettings adOptions = optionsBuilder.build();
                try {
                    loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(adOptions));
                } catch (RemoteException e) {
                    ImageHelper.logWarning("Failed to specify native ad options", e);
                }

                AdLoadCallback loadCallback = new AdLoadCallback(this);
                try {
                    loaderBuilder.setAdListener(new AdListenerBridge(loadCallback));
                } catch (RemoteException e) {
                    ImageHelper.logWarning("Failed to set AdListener.", e);
                }

                NativeAdLoader adLoader;
                try {
                    // When building fails, adLoader is null and no ad is requested.
                    adLoader = new NativeAdLoader(this, loaderBuilder.buildAdLoader());
                } catch (RemoteException e) {
                    ImageHelper.logError("Failed to build AdLoader.", e);
                    adLoader = null;
                }
                if (adLoader != null) {
                    adLoader.loadAd(new AdRequest.Builder().build());
                }
            }
            // Checked independently of the first flag, so either ad type can be on by itself.
            if (SplashActivity.splashConfig.extraAdsEnabled == 1) {

                // In onCreate the field is still null, so a new interstitial is created, and its
                // dismiss listener is set before the load starts.
                if (this.interstitialAd == null || !this.interstitialAd.isAdLoaded()) {
                    this.interstitialAd = new InterstitialAd(this, SplashActivity.splashConfig.shareInterstitialId);
                    this.interstitialAd.setAdListener(new InterstitialDismissListener(this));

                }
                if (this.interstitialAd != null && !this.interstitialAd.isAdLoaded()) {
                    this.interstitialAd.loadAd();
                }


            }
        }
        Intent intent = getIntent();
        // The intent must carry a file URI; its path is kept both as a string and as imageFile for
        // sharing.
        File savedFile = new File(intent.getData().getPath());
        this.filePath = savedFile.getAbsolutePath();
        this.backButton = findViewById(R.id.shareBackButton);
        this.backButton.setOnClickListener(this);
        this.thumbnailView = findViewById(R.id.shareImageView);
        this.imageFile = new File(this.filePath);
        // thumbnailView is assigned before this post. The Handler, created on the main thread,
        // runs ThumbnailLoadRunnable after 500 ms.
        new Handler().postDelayed(new ThumbnailLoadRunnable(this),500L);

        findViewById(R.id.fbBtn).setOnClickListener(this);
        findViewById(R.id.waBtn).setOnClickListener(this);
        findViewById(R.id.instaBtn).setOnClickListener(this);
        findViewById(R.id.MoreShareBtn).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Case order does not matter in a switch, and any unlisted id falls to default and does
        // nothing. The back case goes through onBackPressed so the interstitial logic runs.
        switch (v.getId()) {
            default:
                return;
            case R.id.shareBackButton:
                onBackPressed();
                return;
            case R.id.MoreShareBtn:
                // Uses the same URI rule as shareToApp, but leaves the target open to the general
                // chooser.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    shareUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", imageFile);
                } else {
                    shareUri = Uri.fromFile(imageFile);
                }
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share Video"));
                return;
            case R.id.fbBtn:
                shareToApp("com.facebook.katana", "Facebook");
                break;
            case R.id.instaBtn:
                shareToApp("com.instagram.android", "Instagram");
                break;
            case R.id.waBtn:

                shareToApp("com.whatsapp", "Whatsapp");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The screen finishes right after show() returns. super.onBackPressed is not called, so
        // finish() alone closes the screen, with RESULT_OK whether or not an ad was shown.
        if (this.interstitialAd != null && this.interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial before the activity is torn down; the field is null when that
        // ad type was off.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds a send intent for imageFile with the same version-dependent URI rule as the other
     * share paths, then checks whether the target package is installed. If it is, the chooser is
     * limited to that app; otherwise only a toast naming appName appears.
     */
    public void shareToApp(String packageName, String appName) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.shareUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", this.imageFile);
        } else {
            this.shareUri = Uri.fromFile(this.imageFile);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, this.shareUri);
        shareIntent.setType("image/*");
        boolean isAppInstalled = false;
        try {
            // The call is only an existence test and throws NameNotFoundException when the app is
            // absent.
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            isAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (isAppInstalled) {
            // setPackage restricts matching to that one app, so the chooser lists only its share
            // targets.
            shareIntent.setPackage(packageName);
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
            return;
        }
        Toast.makeText(getApplicationContext(), "Please Install " + appName, Toast.LENGTH_SHORT).show();
    }
}

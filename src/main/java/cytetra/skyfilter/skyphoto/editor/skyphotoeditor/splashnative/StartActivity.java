/*
 * Start screen. onCreate sends all four buttons to onClick, builds the exit dialog and, for each
 * SplashActivity.splashConfig flag that equals 1, starts loading its ads. Both flags are read
 * without a null check, so splashConfig must be set before this screen is created. Every screen
 * opened through openNext passes the interstitial gate there, and pendingIntent carries the target
 * across a Facebook interstitial until continueAfterInterstitial starts it. Picker results come
 * back through onActivityResult to pickerCallback.
 */
package cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative;

import ads.AdRequest;
import ads.Interstitial;
import ads.NativeAdLoader;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.EditActivity;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.MyCreationActivity;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ShareActivity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import adinternal.AdClientHolder;
import adinternal.AdLoaderBuilderBridge;
import adinternal.AdapterCreator;
import adinternal.NativeAdListenerBridge;

import app.ui.callbacks.StartAdCallback;
import app.ui.callbacks.StartDismissAndFinishListener;
import app.ui.callbacks.StartDismissListener;
import app.ui.callbacks.StartExitDialogListener;
import app.ui.callbacks.StartInterstitialListener;
import app.ui.callbacks.StartNativeAdListener;
import app.ui.callbacks.StartPhotoPickerCallback;

import media.ImageHelper;

import nativeads.NativeAdContent;

import picker.PickerSource;

import java.io.File;

/**
 * Start screen: picks a photo from the gallery or the camera and opens it in the sky editor, and
 * opens My Creation and the policy. Back asks before leaving: with ads on, in a dialog that holds
 * a native ad.
 */
public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Built in onCreate whatever the flags say, but shown by onBackPressed only while adsEnabled
     * is 1.
     */
    public Dialog exitDialog;
    public NativeAdContent nativeAd;
    /**
     * Both interstitial fields stay null when their flag is off, and openNext checks for null
     * before using either one.
     */
    public Interstitial interstitialAd;
    public InterstitialAd facebookInterstitial;
    /**
     * The screen to open once the Facebook interstitial is dismissed.
     */
    public Intent pendingIntent;
    /**
     * Created along with the activity, so it is already in place when the first result arrives.
     */
    public final StartPhotoPickerCallback pickerCallback = new StartPhotoPickerCallback(this);

    /**
     * These static accessors let the callback classes reach the activity's fields from another
     * package.
     */
    public static Dialog getExitDialog(StartActivity activity) {
        return activity.exitDialog;
    }

    public static NativeAdContent getNativeAd(StartActivity activity) {
        return activity.nativeAd;
    }

    /**
     * Returns the value it stores, so a caller can assign and use the ad in one expression.
     */
    public static NativeAdContent setNativeAd(StartActivity activity, NativeAdContent nativeAd) {
        activity.nativeAd = nativeAd;
        return nativeAd;
    }

    /**
     * The activity argument is not used; filling the view is left to ShareActivity.
     */
    public static void populateNativeAdView(StartActivity activity, NativeAdContent nativeAd, UnifiedNativeAdView adView) {
        ShareActivity.populateNativeAdView(nativeAd, adView);
    }

    /**
     * Clearing pendingIntent after the start means a second call opens nothing, and a dismissal
     * with no pending screen does nothing.
     */
    public static void continueAfterInterstitial(StartActivity activity) {
        if (activity.pendingIntent != null) {
            activity.startActivity(activity.pendingIntent);
            activity.pendingIntent = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.galleryButton).setOnClickListener(this);
        findViewById(R.id.cameraButton).setOnClickListener(this);
        findViewById(R.id.creationButton).setOnClickListener(this);
        findViewById(R.id.policyButton).setOnClickListener(this);

        this.exitDialog = new Dialog(this);
        this.exitDialog.setContentView(R.layout.exit_dialog);
        this.exitDialog.findViewById(R.id.stayButton).setOnClickListener(new StartDismissListener(this));
        this.exitDialog.findViewById(R.id.exitButton).setOnClickListener(new StartDismissAndFinishListener(this));

        if (SplashActivity.splashConfig.adsEnabled == 1) {
            this.interstitialAd = new Interstitial(this);
            this.interstitialAd.setAdUnitId(SplashActivity.splashConfig.interstitialAdUnitId);
            this.interstitialAd.setAdListener(new StartAdCallback(this));
            // The interstitial is loaded now so that it is ready by the time the user opens a
            // screen.
            this.interstitialAd.impl.load(new AdRequest.Builder().build().payload);
            try {
                AdLoaderBuilderBridge loaderBuilder = AdClientHolder.instance.clientFactory.createAdLoaderBuilder(this, SplashActivity.splashConfig.nativeAdUnitId, new AdapterCreator());
                loaderBuilder.setNativeAdListener(new NativeAdListenerBridge(new StartNativeAdListener(this)));
                new NativeAdLoader(this, loaderBuilder.buildAdLoader()).loadAd(new AdRequest.Builder().build());
            } catch (RemoteException e) {
                ImageHelper.logWarning("Failed to load the native ad", e);
            }
        }
        // Checked separately from adsEnabled, so both networks can load their ads at once.
        if (SplashActivity.splashConfig.extraAdsEnabled == 1) {
            this.facebookInterstitial = new InterstitialAd(this, SplashActivity.splashConfig.startInterstitialId);
            this.facebookInterstitial.setAdListener(new StartInterstitialListener(this));
            this.facebookInterstitial.loadAd();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.galleryButton:
                PickerSource.GALLERY.open(this, 0);
                break;
            case R.id.cameraButton:
                PickerSource.CAMERA.open(this, 0);
                break;
            case R.id.creationButton:
                openNext(new Intent(this, MyCreationActivity.class));
                break;
            case R.id.policyButton:
                // The policy opens directly and never waits for an interstitial.
                startActivity(new Intent(this, PolicyActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Opens the sky editor with the photo's file as the intent's data.
     */
    public void openEditor(File photo) {
        openNext(new Intent(this, EditActivity.class).setData(Uri.fromFile(photo)));
    }

    /**
     * A loaded Facebook interstitial is shown first and the screen opens once it is dismissed;
     * otherwise the screen opens at once, with the Google interstitial over it when that has
     * loaded.
     */
    public void openNext(Intent intent) {
        // The Facebook ad takes priority: when both ads are loaded, only this one shows, and the
        // Google ad stays loaded for a later call.
        if (this.facebookInterstitial != null && this.facebookInterstitial.isAdLoaded()) {
            this.pendingIntent = intent;
            this.facebookInterstitial.show();
            return;
        }
        // Start first, so that the Google interstitial shown next appears over the new screen.
        startActivity(intent);
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.impl.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is handed on to pickerCallback, whatever its request code.
        this.pickerCallback.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (SplashActivity.splashConfig.adsEnabled == 1) {
            this.exitDialog.show();
        } else {
            // The negative button has no listener, so choosing stay simply closes the dialog.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.exit_question)
                    .setPositiveButton(R.string.exit, new StartExitDialogListener(this))
                    .setNegativeButton(R.string.stay, null)
                    .show();
        }
    }

    /**
     * The exit question was answered yes.
     */
    public void onDialogConfirmed() {
        finish();
    }
}

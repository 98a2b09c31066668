/*
 * Starts the splash ad flow once its config arrives. A non-empty snapshot is mapped to
 * SplashConfig and stored in a static field. Ads are then initialized with its appId, and the
 * interstitial is set up and loaded. An empty snapshot or a failure does nothing here.
 */
package app.ui.callbacks;

import adsetup.AdsInitializer;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.SplashActivity;

import config.SplashConfig;

import database.DatabaseFailure;
import database.Snapshot;
import database.ValueListener;

import mapping.ValueMapper;

public class SplashConfigListener implements ValueListener {

    public final SplashActivity activity;

    public SplashConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigLoaded(Snapshot c) {
        if (!c.data.node.isEmpty()) {
            SplashActivity.splashConfig = ValueMapper.convert(c.data.node.getValue(), SplashConfig.class);
            // Initialization runs before setup and load, so the appId from this config is in place
            // when the interstitial is created and requested.
            AdsInitializer.getInstance().initialize(activity, SplashActivity.splashConfig.appId, null, null);
            SplashActivity.setupInterstitial(activity, activity);
            SplashActivity.loadInterstitial(activity);
        }
    }

    @Override
    public void onConfigFailed(DatabaseFailure e) {

    }
}

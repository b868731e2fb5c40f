/* Stand-in for the AppLovin MAX SDK: no ad ever arrives; each request is logged. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.util.Log;

public class MaxInterstitialAd {
    private final String adUnitId;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    /**
     * Always false here, whereas MAX reports ready once an interstitial has loaded.
     */
    public boolean isReady() {
        return false;
    }

    public void loadAd() {
        Log.d("AppLovin", "loadAd interstitial " + adUnitId);
    }

    public void showAd() {
        Log.d("AppLovin", "showAd interstitial " + adUnitId);
    }
}

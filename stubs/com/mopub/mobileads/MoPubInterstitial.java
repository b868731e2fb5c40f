/* Stand-in for the MoPub SDK: no ad ever arrives; each request is logged. */
package com.mopub.mobileads;

import android.app.Activity;
import android.util.Log;

public class MoPubInterstitial {
    private final String adUnitId;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Never ready, since load only logs; MoPub's interstitial becomes ready once an ad loads.
     */
    public boolean isReady() {
        return false;
    }

    public void load() {
        Log.d("MoPub", "load interstitial " + adUnitId);
    }

    public boolean show() {
        Log.d("MoPub", "show interstitial " + adUnitId);
        return false;
    }
}

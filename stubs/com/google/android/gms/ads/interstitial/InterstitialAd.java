/* Stand-in for the Google Mobile Ads SDK: no ad ever arrives; each request is logged. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private InterstitialAd() {
    }

    /** Every load fails: the callback is told that no ad was had. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        Log.d("AdMob", "load interstitial " + adUnitId);
        // The failure callback runs inside load itself; the Google SDK calls back later.
        callback.onAdFailedToLoad(new LoadAdError("No fill"));
    }

    public void show(Activity activity) {
        Log.d("AdMob", "show interstitial");
    }
}

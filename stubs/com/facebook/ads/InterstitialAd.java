/* Stand-in for the Meta Audience Network SDK: no ad ever arrives; each request is logged. */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * Always false, since loadAd only logs; the SDK's interstitial reports loaded after a fill.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public void loadAd() {
        Log.d("AudienceNetwork", "loadAd interstitial " + placementId);
    }

    public boolean show() {
        Log.d("AudienceNetwork", "show interstitial " + placementId);
        return false;
    }
}

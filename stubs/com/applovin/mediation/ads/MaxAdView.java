/* Stand-in for the AppLovin MAX SDK: no ad ever arrives; each request is logged. */
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    private String adUnitId;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only logs here; the AppLovin MAX SDK loads a banner into the view.
     */
    public void loadAd() {
        Log.d("AppLovin", "loadAd banner " + adUnitId);
    }
}

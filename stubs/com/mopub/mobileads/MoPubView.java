/* Stand-in for the MoPub SDK: no ad ever arrives; each request is logged. */
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
    public enum MoPubAdSize {HEIGHT_50}

    private String adUnitId;

    public MoPubView(Context context) {
        super(context);
    }

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only logs; MoPub's view fetches and shows a banner of that size.
     */
    public void loadAd(MoPubAdSize size) {
        Log.d("MoPub", "loadAd banner " + adUnitId + " " + size);
    }
}

/* Stand-in for the Start.io SDK: no ad ever arrives; each request is logged. */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void disableSplash() {
    }

    /**
     * Only logs; nothing is shown.
     */
    public static void showAd(Context context) {
        Log.d("StartApp", "showAd interstitial");
    }
}

/* Stand-in for the Start.io SDK: no ad ever arrives; each request is logged. */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
        Log.d("StartApp", "init " + appId);
    }

    /**
     * Consent is ignored here.
     */
    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }
}

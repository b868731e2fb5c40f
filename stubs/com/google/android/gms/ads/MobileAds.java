/* Stand-in for the Google Mobile Ads SDK: no ad ever arrives; each request is logged. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.d("AdMob", "initialize");
        // The listener runs before initialize returns; the Google SDK calls it later.
        listener.onInitializationComplete(new InitializationStatus());
    }
}

/* Stand-in for the MoPub SDK: no ad ever arrives; each request is logged. */
package com.mopub.common;

import android.content.Context;
import android.util.Log;

public class MoPub {
    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        Log.d("MoPub", "initializeSdk " + configuration.getAdUnitId());
        // The listener runs before initializeSdk returns, not later as in MoPub.
        listener.onInitializationFinished();
    }
}

/* Stand-in for the AppLovin MAX SDK: no ad ever arrives; each request is logged. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {
    /** A tablet has a smallest screen width of 600 dp or more. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

/* Stand-in for the Meta Audience Network SDK: no ad ever arrives; each request is logged. */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public enum Orientation {HORIZONTAL, VERTICAL}

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout,
                         Orientation orientation, int iconSizeDp) {
        super(context);
        // Ignores the ad and the icon size and shows nothing; the SDK's view draws the AdChoices
        // icon.
        setOrientation(orientation == Orientation.HORIZONTAL ? HORIZONTAL : VERTICAL);
    }
}

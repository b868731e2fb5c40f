/* Stand-in for the Meta Audience Network SDK: no ad ever arrives; each request is logged. */
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {
    /**
     * The context is not kept.
     */
    public NativeBannerAd(Context context, String placementId) {
        super(placementId);
    }
}

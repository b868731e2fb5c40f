/* Stand-in for the Meta Audience Network SDK: no ad ever arrives; each request is logged. */
package com.facebook.ads;

import android.util.Log;
import android.view.View;

import java.util.List;

public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag {NONE, ALL}

    private final String placementId;

    NativeAdBase(String placementId) {
        this.placementId = placementId;
    }

    /** Builder and config in one: it carries the listener to loadAd. */
    public static class NativeLoadAdConfig {
        private NativeAdListener listener;

        public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The flag is ignored here.
         */
        public NativeLoadAdConfig withMediaCacheFlag(MediaCacheFlag flag) {
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    /** Every load ends in the listener's onError with no fill. */
    public void loadAd(NativeLoadAdConfig config) {
        Log.d("AudienceNetwork", "loadAd native banner " + placementId);
        if (config.listener != null) {
            config.listener.onError(this, new AdError(1001, "No fill"));
        }
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    /**
     * Does nothing here; the SDK wires these views for clicks and impressions.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }
}

/* Stand-in for the MoPub SDK: no ad ever arrives; each request is logged. */
package com.mopub.common;

import java.util.Map;

public class SdkConfiguration {
    private final String adUnitId;

    private SdkConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * The adapter class and its settings are dropped, so only the ad unit id reaches the built
         * configuration.
         */
        public Builder withMediatedNetworkConfiguration(String adapterClass, Map<String, String> configuration) {
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId);
        }
    }
}

/* Stand-in for the MoPub SDK: no ad ever arrives; each request is logged. */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}

/*
 * Declares one no-argument method, onError, for implementers to supply.
 */
package com.pribezo.library.globalInterfaces;

public interface ExoPlayerCallBack {
    void onError();
}

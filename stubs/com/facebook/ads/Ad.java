/* Stand-in for the Meta Audience Network SDK: no ad ever arrives; each request is logged. */
package com.facebook.ads;

/**
 * Empty here; the Audience Network Ad interface declares loadAd and destroy.
 */
public interface Ad {
}

/* Stand-in for the MoPub SDK: no ad ever arrives; each request is logged. */
package com.mopub.mobileads;

/** The mediated Audience Network banner adapter, named in the SDK configuration. */
public class FacebookBanner {
}

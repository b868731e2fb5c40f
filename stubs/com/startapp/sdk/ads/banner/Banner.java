/* Stand-in for the Start.io SDK: no ad ever arrives; each request is logged. */
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

/** A banner requests its ad as it is made. */
public class Banner extends FrameLayout {
    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only logs; the view stays empty, with no ad shown.
        Log.d("StartApp", "banner request");
    }
}

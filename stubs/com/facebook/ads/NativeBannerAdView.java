// Stand-in for Facebook Audience Network, written for this project; it loads nothing.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A plain view, so that layouts inflate; render gives an empty one, as no ad is ever loaded. */
public class NativeBannerAdView extends FrameLayout {
    public NativeBannerAdView(Context context) {
        super(context);
    }

    public NativeBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return new NativeBannerAdView(context);
    }

    public enum Type {
        HEIGHT_50, HEIGHT_100, HEIGHT_120
    }
}

/*
 * Picks the interstitial provider from the ad_type string resource and fronts both providers for
 * loading and showing. showBackgroundAd covers the given frame with an overlay that absorbs
 * clicks, then posts a RemoveViewTask that shows the ad and removes the overlay once the delay has
 * passed.
 */
package com.elrolix.closet.privatealbums.ads;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.elrolix.closet.privatealbums.MyApplication;
import com.elrolix.closet.privatealbums.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class InterstitialAdHelper {

    public static final Factory Companion = new Factory();

    public final void showBackgroundAd(Activity activity, FrameLayout frameLayout) {
        if (Intrinsics.areEqual(MyApplication.Companion.getInstance().getString(R.string.ad_type), "fb")) {
            // With no ready ad the method returns before any overlay is added; availability is
            // checked only here, not again when the task runs.
            if (FacebookInterstitialLoader.Companion.getInstance().isListEmpty()) return;
        } else {
            if (AdmobInterstitialManager.Companion.getHelper().isAdEmpty()) return;
        }
        // Inflated with no parent, so the layout's root params are dropped and the default
        // FrameLayout params make the overlay fill the frame in both directions.
        final View overlay = LayoutInflater.from(activity).inflate(R.layout.ad_background_view, null);
        frameLayout.addView(overlay);
        overlay.setOnClickListener(EmptyClickListener.INSTANCE);
        // Show the ad after a random 1000-1600 ms delay, then remove the overlay.
        new Handler().postDelayed(new RemoveViewTask(activity, frameLayout, overlay), 1000 + new Random().nextInt(601));
    }

    /**
     * onStatus is passed straight to the chosen provider's load method, which decides when it is
     * called and with what value.
     */
    public final void loadInterstitial(Function1<? super Boolean, Unit> onStatus) {
        if (Intrinsics.areEqual(MyApplication.Companion.getInstance().getString(R.string.ad_type), "fb")) {
            FacebookInterstitialLoader.Companion.getInstance().loadAd(onStatus);
        } else {
            AdmobInterstitialManager.Companion.getHelper().loadInterstitial(onStatus);
        }
    }

    public final static class Factory {
        private Factory() {
        }

        public final InterstitialAdHelper getHelper() {
            return InstanceHolder.instance.getHelper();
        }
    }

    private static final class InstanceHolder {
        public static final InstanceHolder instance = new InstanceHolder();

        private static final InterstitialAdHelper helper = new InterstitialAdHelper();

        public final InterstitialAdHelper getHelper() {
            return helper;
        }
    }

    private InterstitialAdHelper() {
    }
}

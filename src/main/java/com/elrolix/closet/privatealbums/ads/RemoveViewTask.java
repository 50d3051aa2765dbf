/*
 * Runs once as a posted task: it shows the next interstitial from the provider chosen by ad_type,
 * then removes the overlay view from its frame.
 */
package com.elrolix.closet.privatealbums.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.elrolix.closet.privatealbums.MyApplication;
import com.elrolix.closet.privatealbums.R;

import kotlin.jvm.internal.Intrinsics;

final class RemoveViewTask implements Runnable {
    final Activity activity;

    final FrameLayout layout;

    final View view;

    RemoveViewTask(Activity activity, FrameLayout layout, View view) {
        this.activity = activity;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public final void run() {
        if (Intrinsics.areEqual(MyApplication.Companion.getInstance().getString(R.string.ad_type), "fb")) {
            FacebookInterstitialLoader.Companion.getInstance().showAd();
        } else {
            AdmobInterstitialManager.Companion.getHelper().showInterstitial(activity);
        }
        // Removal runs after the show call returns, including when the AdMob queue emptied in the
        // meantime and showInterstitial returned without showing anything.
        layout.removeView(view);
    }
}

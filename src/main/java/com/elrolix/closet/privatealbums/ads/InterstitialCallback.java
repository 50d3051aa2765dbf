/*
 * Logs each full-screen stage of an AdMob interstitial through AppUtilsKt.logError after the base
 * class handler runs, and does nothing else. AdmobInterstitialManager.showInterstitial attaches a
 * new instance to each ad it shows.
 */
package com.elrolix.closet.privatealbums.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.elrolix.closet.privatealbums.AppUtilsKt;

public final class InterstitialCallback extends FullScreenContentCallback {

    /**
     * Package-private, so only classes in this package can create it.
     */
    InterstitialCallback() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AppUtilsKt.logError("AdmobInterstitial", "onAdDismissedFullScreenContent");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        AppUtilsKt.logError("AdmobInterstitial", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AppUtilsKt.logError("AdmobInterstitial", "onAdImpression");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AppUtilsKt.logError("AdmobInterstitial", "onAdShowedFullScreenContent");
    }
}

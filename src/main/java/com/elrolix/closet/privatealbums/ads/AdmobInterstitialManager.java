/*
 * Keeps a first-in, first-out queue of loaded AdMob interstitials behind one lazily created
 * instance. loadInterstitial adds one ad at a time, loaded from a randomly chosen ad unit, and
 * reports the outcome through onStatus; showInterstitial takes the oldest ad off the queue and
 * shows it. The queue, the remaining unit ids and the failure counter are shared by every caller
 * of getHelper.
 */
package com.elrolix.closet.privatealbums.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.elrolix.closet.privatealbums.AppUtilsKt;
import com.elrolix.closet.privatealbums.MyApplication;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Random;

public final class AdmobInterstitialManager {

    public static final Factory Companion = new Factory();

    public final boolean isAdEmpty() {
        return loadedAds.isEmpty();
    }

    public final void showInterstitial(Activity activity) {
        try {
            AppUtilsKt.logError("AdmobInterstitial", "size=" + loadedAds.size());
            AppUtilsKt.logError("AdmobInterstitial", "showAd");
            if (loadedAds.isEmpty()) return;
            // The ad leaves the queue before show is called, so each loaded ad is shown at most
            // once, even when show throws.
            InterstitialAd interstitialAd = loadedAds.remove(0);
            interstitialAd.setFullScreenContentCallback(new InterstitialCallback());
            interstitialAd.show(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadInterstitial(Function1<? super Boolean, Unit> onStatus) {
        try {
            // A queued ad stops a new load, and onStatus then receives false even though an ad is
            // ready to show.
            if (loadedAds.size() > 0) {
                onStatus.invoke(false);
                return;
            }
            // Stop loading after two failures in a row.
            if (loadFailures >= 2) {
                // Only onAdLoaded resets the counter, and it can only run for a load that has
                // already started, so after two counted failures this instance starts no further
                // loads.
                onStatus.invoke(false);
                return;
            }
            // If every unit id has been removed, nextInt(0) throws IllegalArgumentException, which
            // the outer catch turns into onStatus(false).
            final String adUnitId = adUnitIds.get(new Random().nextInt(adUnitIds.size()));
            AppUtilsKt.logError("AdmobInterstitial", "load-start");
            InterstitialAd.load(MyApplication.Companion.getInstance(), adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    loadFailures = 0;
                    // The ad is queued before onStatus runs, so the callback can show it at once.
                    loadedAds.add(interstitialAd);
                    onStatus.invoke(true);
                    AppUtilsKt.logError("AdmobInterstitial", "onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    super.onAdFailedToLoad(error);
                    try {
                        String message = error.getMessage();
                        // Drop the ad unit id when the error message points to this help article.
                        if (kotlin.text.StringsKt.contains(message, "answer/9905175#6", false)) adUnitIds.remove(adUnitId);
                        // onStatus runs before the counter is incremented, so a retry started from
                        // inside the callback still sees the old count.
                        onStatus.invoke(false);
                        loadFailures++;
                        Log.e("AdmobInterstitial", "onError,code:" + error.getCode() + ",message:" + error.getMessage() + ",id=" + adUnitId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            onStatus.invoke(false);
        }
    }

    public final static class Factory {
        private Factory() {
        }

        /**
         * The manager is created once, when InstanceHolder is first used, and every call returns
         * that same object.
         */
        public final AdmobInterstitialManager getHelper() {
            return InstanceHolder.instance.getHelper();
        }
    }

    private static final class InstanceHolder {
        public static final InstanceHolder instance = new InstanceHolder();

        private static final AdmobInterstitialManager helper = new AdmobInterstitialManager();

        public final AdmobInterstitialManager getHelper() {
            return helper;
        }
    }

    private final ArrayList<String> adUnitIds = CollectionsKt.arrayListOf("YOUR_ADMOB_INTERSTITIAL_UNIT_ID_1", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_2", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_3", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_4");

    /**
     * Loaded ads waiting to be shown, oldest first.
     */
    private final ArrayList<InterstitialAd> loadedAds = new ArrayList<>();

    private int loadFailures;

    private AdmobInterstitialManager() {
    }
}

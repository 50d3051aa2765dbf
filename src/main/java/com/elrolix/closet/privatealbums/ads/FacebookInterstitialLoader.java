/*
 * Manages Facebook Audience Network interstitial ads through a shared queue. loadAd creates an ad
 * from a randomly picked placement id, queues it right after starting the load, and reports
 * through onStatus whether a fresh ad became ready (true) or not (false). showAd shows the head of
 * the queue only if it has finished loading, taking it off the queue first; a click or dismissal
 * destroys it. A counter of consecutive failures, reset on any load, makes loadAd refuse further
 * requests after two failures.
 */
package com.elrolix.closet.privatealbums.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.elrolix.closet.privatealbums.MyApplication;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Random;

import static com.elrolix.closet.privatealbums.AppUtilsKt.logError;

public final class FacebookInterstitialLoader {

    public static final Companion Companion = new Companion();

    private final ArrayList<String> facebookIds = CollectionsKt.arrayListOf("YOUR_FB_INTERSTITIAL_PLACEMENT_ID_1", "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_2", "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_3", "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_4");
    /**
     * Requested interstitials, whether still loading or loaded, oldest first. loadAd adds at most
     * one at a time because it returns early when any entry exists.
     */
    private final ArrayList<InterstitialAd> interstitials = new ArrayList<>();
    private int failedLoads = 0;


    private static final class SingletonHolder {
        public static final FacebookInterstitialLoader.SingletonHolder holder = new FacebookInterstitialLoader.SingletonHolder();
        private static final FacebookInterstitialLoader instance = new FacebookInterstitialLoader();

        public final FacebookInterstitialLoader getInstance() {
            return instance;
        }
    }

    private FacebookInterstitialLoader() {

    }

    public static final class Companion {
        private Companion() {
        }

        public final FacebookInterstitialLoader getInstance() {
            return SingletonHolder.holder.getInstance();
        }
    }

    private ArrayList<InterstitialAd> getInterstitials() {
        return interstitials;
    }

    private int getFailedLoads() {
        return failedLoads;
    }

    private void setFailedLoads(int i) {
        failedLoads = i;
    }

    /**
     * True when no ad is held, neither a loading one nor a loaded one.
     */
    public boolean isListEmpty() {
        return interstitials.isEmpty();
    }

    /**
     * onStatus receives true only from onAdLoaded. Every early exit, load error and thrown
     * exception reports false. Example: with one ad already queued, the call returns false at once
     * without a request, even if that ad is still loading.
     */
    public void loadAd(@NotNull final Function1<? super Boolean, Unit> onStatus) {
        try {
            if (interstitials.size() > 0) {
                onStatus.invoke(false);
                return;
            }
            // Stop trying after two failures in a row
            if (getFailedLoads() >= 2) {
                onStatus.invoke(false);
                return;
            }
            String facebookId = facebookIds.get(new Random().nextInt(facebookIds.size()));
            final InterstitialAd interstitialAd = new InterstitialAd(MyApplication.Companion.getInstance(), facebookId);
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    logError("FacebookInterstitial", "onInterstitialDisplayed");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    setFailedLoads(0);
                    onStatus.invoke(true);
                    logError("FacebookInterstitial", "onAdLoaded,id=" + (ad != null ? ad.getPlacementId() : null));
                }

                @Override
                public void onAdClicked(Ad ad) {
                    logError("FacebookInterstitial", "onAdClicked");
                    // Sets the application-level flag that an ad was opened, then releases the
                    // clicked ad.
                    MyApplication.Companion.setAdOpened(true);
                    if (ad != null) {
                        ad.destroy();
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        if (adError != null) {
                            logError("FacebookInterstitial", "onError,code:" + adError.getErrorCode() + ",message:" + adError.getErrorMessage() + ",id=" + (ad != null ? ad.getPlacementId() : null));
                        }
                        // Drop the failed ad from the queue
                        if (getInterstitials().size() > 0) {
                            for (InterstitialAd it : getInterstitials()) {
                                // Matches by equality against the instance this listener was built
                                // for, so other queued ads stay.
                                if (Intrinsics.areEqual(interstitialAd, it)) {
                                    getInterstitials().remove(it);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // onStatus runs once the failed ad is off the list, so a retry started from
                    // the callback can load; it runs before the counter grows, so that retry sees
                    // the old count.
                    onStatus.invoke(false);
                    setFailedLoads(getFailedLoads() + 1);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    logError("FacebookInterstitial", "onLoggingImpression");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    logError("FacebookInterstitial", "onInterstitialDismissed");
                    // showAd took it off the list already; nothing else releases it.
                    if (ad != null) {
                        ad.destroy();
                    }
                }
            };
            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
            interstitialAd.loadAd(loadAdConfig);
            // Queued as soon as the load starts, before success is known; onError removes it if
            // the load fails.
            interstitials.add(interstitialAd);
        } catch (Exception e) {
            e.printStackTrace();
            onStatus.invoke(false);
        }


    }


    /**
     * Shows the oldest interstitial only when it has finished loading; one still loading stays
     * queued for a later call. The ad leaves the queue before show() is called, so the same ad is
     * not shown twice.
     */
    public void showAd() {
        logError("FacebookInterstitial", "size=" + interstitials.size());
        logError("FacebookInterstitial", "showAd");
        InterstitialAd interstitialAd = interstitials.get(0);
        if (interstitialAd.isAdLoaded()) {
            interstitials.remove(interstitialAd);
            interstitialAd.show();
        }
    }

}

/*
 * Supplies Facebook native banner ads to container views. preloadBanner loads one banner into a
 * shared queue and calls back when the request ends either way. showBanner renders the oldest
 * queued banner with the requested template type. When nothing is queued, showBanner either hides
 * a container that holds exactly one child (HEIGHT_120 type) or falls back to renderBanner, which
 * loads a banner and renders it straight into the container. A shared counter tracks consecutive
 * failures and is reset by any successful load.
 */
package com.elrolix.closet.privatealbums.ads;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.elrolix.closet.privatealbums.MyApplication;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Random;

import static com.elrolix.closet.privatealbums.AppUtilsKt.logError;

public final class FacebookNativeBannerLoader {

    public static final Companion Companion = new Companion();

    private final ArrayList<String> facebookIds = CollectionsKt.arrayListOf("YOUR_FB_NATIVE_BANNER_PLACEMENT_ID_1", "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID_2", "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID_3", "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID_4");
    /**
     * Loaded banners waiting to be shown; showBanner takes index 0.
     */
    private final ArrayList<NativeBannerAd> bannerAds = new ArrayList<>();
    private int failedLoads = 0;

    private static final class SingletonHolder {
        public static final SingletonHolder holder = new SingletonHolder();
        private static final FacebookNativeBannerLoader instance = new FacebookNativeBannerLoader();

        public final FacebookNativeBannerLoader getInstance() {
            return instance;
        }
    }

    private FacebookNativeBannerLoader() {

    }

    public static final class Companion {
        private Companion() {
        }

        public final FacebookNativeBannerLoader getInstance() {
            return SingletonHolder.holder.getInstance();
        }
    }

    private ArrayList<NativeBannerAd> getBannerAds() {
        return bannerAds;
    }

    private int getFailedLoads() {
        return failedLoads;
    }

    private void setFailedLoads(int i) {
        failedLoads = i;
    }

    // Loads a banner and renders it into the group as soon as it arrives
    private void renderBanner(final ViewGroup viewGroup, final NativeBannerAdView.Type type, final @ColorRes Integer colorId) {

        // Each direct render picks its own random placement id, and nothing from this request
        // enters the queue.
        String fbId = facebookIds.get(new Random().nextInt(facebookIds.size()));
        final NativeBannerAd bannerAd = new NativeBannerAd(MyApplication.Companion.getInstance(), fbId);
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                try {
                    // On error the container is hidden, so no blank slot is left.
                    viewGroup.setVisibility(View.GONE);
                    setFailedLoads(getFailedLoads() + 1);
                    if (adError != null) {
                        logError("FacebookNative", "onError,code:" + adError.getErrorCode() + ",message:" + adError.getErrorMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    setFailedLoads(0);
                    logError("FacebookNative", "onAdLoaded");
                    viewGroup.setVisibility(View.VISIBLE);
                    // Rendered with the application context and the template type passed in.
                    View adView = NativeBannerAdView.render(MyApplication.Companion.getInstance(), bannerAd, type);
                    if (colorId != null) {
                        adView.setBackgroundColor(ContextCompat.getColor(viewGroup.getContext(), colorId));
                    }
                    // Replacing the existing children leaves only this banner in the container.
                    viewGroup.removeAllViews();
                    viewGroup.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                logError("FacebookNative", "onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                logError("FacebookNative", "onLoggingImpression");
            }
        };
        // Asks the SDK to cache all of the banner's media as part of the load.
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(listener)
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());

    }

    /**
     * When a banner is already queued, onStatus runs immediately with no request, so each call
     * preloads at most one banner. The callback carries no success flag, and no failure limit is
     * checked here.
     */
    public void preloadBanner(@NotNull final Function0<Unit> onStatus) {
        try {
            if (bannerAds.size() > 0) {
                onStatus.invoke();
                return;
            }
            String fbId = facebookIds.get(new Random().nextInt(facebookIds.size()));
            final NativeBannerAd bannerAd = new NativeBannerAd(MyApplication.Companion.getInstance(), fbId);
            NativeAdListener listener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        onStatus.invoke();
                        setFailedLoads(getFailedLoads() + 1);
                        if (adError != null) {
                            logError("FacebookNative", "onError,code:" + adError.getErrorCode() + ",message:" + adError.getErrorMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        setFailedLoads(0);
                        // Queues the local bannerAd, not the ad argument; the null check only
                        // decides whether it is added.
                        if (ad != null) {
                            getBannerAds().add(bannerAd);
                        }
                        // After the queueing, so the callback can show the banner at once.
                        onStatus.invoke();
                        logError("FacebookNative", "onAdLoaded");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    logError("FacebookNative", "onAdClicked");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    logError("FacebookNative", "onLoggingImpression");
                }
            };
            bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(listener)
                    .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());

        } catch (Exception e) {
            // A setup exception still fires onStatus, so the caller is not left waiting.
            onStatus.invoke();
            e.printStackTrace();
        }
    }


    /**
     * height selects the NativeBannerAdView template type. On the queued path, the rendered view
     * is appended to whatever the container already holds.
     */
    public void showBanner(final ViewGroup viewGroup, final NativeBannerAdView.Type height, final @ColorRes Integer colorId) {
        logError("FacebookNative", "size=" + bannerAds.size());
        if (bannerAds.size() > 0) {
            viewGroup.setVisibility(View.VISIBLE);
            NativeBannerAd ad = bannerAds.remove(0);
            View adView = NativeBannerAdView.render(MyApplication.Companion.getInstance(), ad, height);
            if (colorId != null) {
                adView.setBackgroundColor(ContextCompat.getColor(viewGroup.getContext(), colorId));
            }
            viewGroup.addView(adView);
        } else {
            // For HEIGHT_120 with nothing queued, no load is made. A container with exactly one
            // child is hidden, while one with zero or several children keeps its visibility. Any
            // other type loads and renders a banner directly.
            if (height == NativeBannerAdView.Type.HEIGHT_120) {
                if (viewGroup.getChildCount() == 1) {
                    viewGroup.setVisibility(View.GONE);
                }
                logError("FacebookNative", "viewGroup.childCount=" + viewGroup.getChildCount());
            } else {
                renderBanner(viewGroup, height, colorId);
            }

        }

    }

}

/*
 * Keeps one shared queue of Google Mobile Ads native ads and binds them into a small template
 * layout. preloadAd requests one ad from a randomly picked unit id, queues it when it arrives, and
 * runs the caller's callback when the request ends either way. showAd takes the oldest queued ad,
 * fills a freshly inflated template through populateAdView and swaps it into the given container.
 * With an empty queue, showAd makes a direct request and renders the result on arrival. Both paths
 * share a failure counter that resets on success, and preloadAd stops requesting once the counter
 * reaches two.
 */
package com.elrolix.closet.privatealbums.ads;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.elrolix.closet.privatealbums.MyApplication;
import com.elrolix.closet.privatealbums.R;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Random;

import static com.elrolix.closet.privatealbums.AppUtilsKt.logError;

/**
 * Only one instance exists, reached through Companion.getInstance(), so every caller shares the
 * same queue and failure counter.
 */
public final class AdmobNativeLoader {

    public static final Companion Companion = new Companion();

    /**
     * Candidate ad unit ids. Each request picks one uniformly at random, so with four entries each
     * has a one-in-four chance.
     */
    private final ArrayList<String> admobIds = CollectionsKt.arrayListOf("YOUR_ADMOB_NATIVE_AD_UNIT_ID_1", "YOUR_ADMOB_NATIVE_AD_UNIT_ID_2", "YOUR_ADMOB_NATIVE_AD_UNIT_ID_3", "YOUR_ADMOB_NATIVE_AD_UNIT_ID_4");
    /**
     * Ads loaded but not yet shown, oldest first. showAd takes from index 0.
     */
    private final ArrayList<NativeAd> nativeAds = new ArrayList<>();
    /**
     * Consecutive failed requests across both load paths. Any successful load sets it back to 0.
     */
    private int failedLoads = 0;

    /**
     * The static instance is built when this holder class is first initialised, which the JVM does
     * once, so creation is lazy and single without explicit locking.
     */
    private static final class SingletonHolder {
        public static final SingletonHolder holder = new SingletonHolder();
        private static final AdmobNativeLoader instance = new AdmobNativeLoader();

        public final AdmobNativeLoader getInstance() {
            return instance;
        }
    }

    /**
     * Private so that the holder is the only place an instance is created.
     */
    private AdmobNativeLoader() {

    }

    public static final class Companion {
        private Companion() {
        }

        public final AdmobNativeLoader getInstance() {
            return SingletonHolder.holder.getInstance();
        }
    }

    /**
     * Binds one native ad's assets to the views of an inflated template and registers those views
     * on the NativeAdView. Every view lookup is null-checked, so a layout lacking some ids still
     * fills the rest. When colorId is given, it is a color resource applied as the ad view's
     * background.
     */
    private void populateAdView(final NativeAd nativeAd, View templateView, Integer colorId) {
        NativeAdView adView = templateView.findViewById(R.id.native_ad_view);
        TextView primaryView = templateView.findViewById(R.id.primary);
        TextView secondaryView = templateView.findViewById(R.id.secondary);
        RatingBar ratingBar = templateView.findViewById(R.id.rating_bar);
        // The rating bar only displays a value; disabling it stops the user from changing the
        // stars.
        if (ratingBar != null) {
            ratingBar.setEnabled(false);
        }
        Button callToAction = templateView.findViewById(R.id.cta);
        ImageView iconView = templateView.findViewById(R.id.icon);
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();

        CharSequence headline = nativeAd.getHeadline();
        String callToActionText = nativeAd.getCallToAction();
        Double starRating = nativeAd.getStarRating();
        NativeAd.Image icon = nativeAd.getIcon();

        if (adView != null) {
            adView.setCallToActionView(callToAction);
            adView.setHeadlineView(primaryView);
        }

        if (secondaryView != null) {
            secondaryView.setVisibility(View.VISIBLE);
        }
        // The store is shown only when there is no advertiser
        if (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)) {
            if (adView != null) {
                adView.setStoreView(secondaryView);
            }
        } else if (!TextUtils.isEmpty(advertiser)) {
            if (adView != null) {
                adView.setAdvertiserView(secondaryView);
            }
            store = advertiser;
        } else {
            store = "";
        }
        if (primaryView != null) {
            primaryView.setText(headline);
        }
        if (callToAction != null) {
            callToAction.setText(callToActionText);
        }


        // The headline text was already set, so this step only hides the row when that text is
        // empty.
        if (TextUtils.isEmpty(headline)) {
            if (adView != null && adView.getHeadlineView() != null) {
                adView.getHeadlineView().setVisibility(View.GONE);
            }
        }

        //Set star rating or store info
        if (starRating != null && starRating > 0) {
            // A positive rating takes the secondary line's slot: the text is hidden and the bar
            // receives the rating as a float, e.g. 4.5.
            if (secondaryView != null) {
                secondaryView.setVisibility(View.GONE);
            }
            if (ratingBar != null) {
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setMax(5);
                ratingBar.setRating(starRating.floatValue());
            }
            if (adView != null) {
                adView.setStarRatingView(ratingBar);
            }
        } else {
            // No rating or a zero rating: show the store or advertiser text chosen above and hide
            // the bar.
            if (secondaryView != null) {
                secondaryView.setText(store);
                secondaryView.setVisibility(View.VISIBLE);
            }
            if (ratingBar != null) {
                ratingBar.setVisibility(View.GONE);
            }
        }

        //Set the icon
        if (icon != null) {
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageDrawable(icon.getDrawable());
            }
        } else if (iconView != null) {
            iconView.setVisibility(View.GONE);
        }

        if (adView != null) {
            // Registers the ad after all asset views are attached to the NativeAdView.
            adView.setNativeAd(nativeAd);
        }
        if (colorId != null) {
            adView.setBackgroundColor(ContextCompat.getColor(templateView.getContext(), colorId));
        }
    }

    private ArrayList<NativeAd> getNativeAds() {
        return nativeAds;
    }

    private int getFailedLoads() {
        return failedLoads;
    }

    private void setFailedLoads(int i) {
        failedLoads = i;
    }

    /**
     * Starts one background request; on success the ad is appended to the queue. onStatus fires
     * after either outcome, so a caller can chain work such as showing the ad. Calls made while
     * ads are already queued still request another.
     */
    public void preloadAd(@NotNull final Function0<Unit> onStatus) {
        // Stop trying after two failures in a row
        if (getFailedLoads() >= 2) {
            return;
        }
        // Example: with four ids, nextInt(4) returns 0 to 3 and selects that entry.
        String admobId = admobIds.get(new Random().nextInt(admobIds.size()));
        logError("AdmobNative", "start->" + admobId);
        AdLoader adLoader = new AdLoader.Builder(MyApplication.Companion.getInstance(), admobId)
                .withAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        super.onAdFailedToLoad(error);
                        onStatus.invoke();
                        // The counter is raised after the callback, so a retry started inside
                        // onStatus still sees the previous count.
                        setFailedLoads(getFailedLoads() + 1);
                        logError("AdmobNative", "onAdFailedToLoad,errorCode=" + error.getCode());
                    }


                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        onStatus.invoke();
                        setFailedLoads(0);
                        logError("AdmobNative", "onAdLoaded");
                    }


                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        logError("AdmobNative", "onAdOpened");
                    }
                })
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        // The ad is queued here rather than in onAdLoaded, because only this
                        // listener receives the NativeAd object.
                        getNativeAds().add(nativeAd);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows an ad in viewGroup: a queued one right away, otherwise one requested on the spot. The
     * direct request ignores the failure limit but still updates the counter. viewGroup and
     * colorId are captured by the listeners and used when the request ends.
     */
    public void showAd(final ViewGroup viewGroup, final @ColorRes Integer colorId) {
        logError("AdmobNative", "size=" + nativeAds.size());
        if (nativeAds.size() > 0) {
            logError("AdmobNative", "showAd----------------------");
            viewGroup.setVisibility(View.VISIBLE);
            // Inflated without a parent; it is attached below after the container is cleared.
            View nativeAdView = View.inflate(viewGroup.getContext(), R.layout.gnt_small_template_view, null);
            // Removing the ad from the queue means each queued ad is displayed once.
            NativeAd nativeAd = nativeAds.remove(0);
            populateAdView(nativeAd, nativeAdView, colorId);
            // Clearing first leaves the container holding a single ad view.
            viewGroup.removeAllViews();
            viewGroup.addView(nativeAdView);
        } else {
            // Nothing preloaded: load one now and show it when it arrives
            AdLoader adLoader = new AdLoader.Builder(MyApplication.Companion.getInstance(), admobIds.get(new Random().nextInt(admobIds.size())))
                    .withAdListener(new AdListener() {

                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            super.onAdFailedToLoad(error);
                            // On failure the container is hidden, so no empty space is left.
                            viewGroup.setVisibility(View.GONE);
                            setFailedLoads(getFailedLoads() + 1);
                            logError("AdmobNative", "onAdFailedToLoad,errorCode=" + error.getCode());
                        }


                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            viewGroup.setVisibility(View.VISIBLE);
                            setFailedLoads(0);
                            logError("AdmobNative", "onAdLoaded");
                        }


                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                            logError("AdmobNative", "onAdOpened");
                        }
                    })
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        // Rendering happens where the ad object arrives; nothing enters the queue
                        // on this path.
                        @Override
                        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                            logError("AdmobNative", "showAd=====================");
                            View nativeAdView = View.inflate(viewGroup.getContext(), R.layout.gnt_small_template_view, null);
                            populateAdView(nativeAd, nativeAdView, colorId);
                            viewGroup.removeAllViews();
                            viewGroup.addView(nativeAdView);
                        }
                    })
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }


    }


}

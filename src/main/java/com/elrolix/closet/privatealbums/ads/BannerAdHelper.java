/*
 * Chooses the native banner provider from the ad_type string resource: "fb" selects the Facebook
 * loader and any other value selects the AdMob loader. loadBanner preloads through the chosen
 * loader. showBanner prepares the container with a loading label and a fixed height, then passes
 * it to that loader. Both methods read the resource on every call.
 */
package com.elrolix.closet.privatealbums.ads;

import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.NativeBannerAdView;
import com.lxj.xpopup.util.XPopupUtils;
import com.elrolix.closet.privatealbums.MyApplication;
import com.elrolix.closet.privatealbums.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdHelper {
    public static final Factory Companion = new Factory();

    public final void loadBanner(Function0<Unit> onStatus) {
        if (Intrinsics.areEqual(MyApplication.Companion.getInstance().getString(R.string.ad_type), "fb")) {
            FacebookNativeBannerLoader.Companion.getInstance().preloadBanner(onStatus);
        } else {
            AdmobNativeLoader.Companion.getInstance().preloadAd(onStatus);
        }
    }


    /**
     * The height type is used only by the Facebook path. colorId is passed to both providers and
     * may be null.
     */
    public final void showBanner(ViewGroup viewGroup, NativeBannerAdView.Type height, Integer colorId) {
        // The label showing the load_ad string is added before the provider is called, so the
        // container has visible content from the start.
        TextView textView = new TextView(viewGroup.getContext());
        textView.setText(viewGroup.getContext().getString(R.string.load_ad));
        viewGroup.addView(textView);
        // The container must already have layout params, for example from being placed in a parent
        // layout, or this dereference throws; the height is set to 100 dp whichever provider is
        // used.
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        layoutParams.height = XPopupUtils.dp2px(viewGroup.getContext(), 100.0f);
        viewGroup.setLayoutParams(layoutParams);
        if (Intrinsics.areEqual(MyApplication.Companion.getInstance().getString(R.string.ad_type), "fb")) {
            FacebookNativeBannerLoader.Companion.getInstance().showBanner(viewGroup, height, colorId);
        } else {
            AdmobNativeLoader.Companion.getInstance().showAd(viewGroup, colorId);
        }
    }

    public final static class Factory {
        private Factory() {
        }

        public final BannerAdHelper getHelper() {
            return InstanceHolder.instance.getHelper();
        }
    }


    private static final class InstanceHolder {
        public static final InstanceHolder instance = new InstanceHolder();

        private static final BannerAdHelper helper = new BannerAdHelper();

        public final BannerAdHelper getHelper() {
            return helper;
        }
    }

    private BannerAdHelper() {
    }
}

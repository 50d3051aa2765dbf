/*
 * Shows the rubbish screen with a native banner ad and closes on the back key or the toolbar's
 * navigation button. initViews sets the shared unlocked flag, which HomeFragment.onResume reads to
 * reload its album list, clearing the flag, when the user comes back.
 */
package com.elrolix.closet.privatealbums.ui;

import android.view.KeyEvent;

import androidx.viewbinding.ViewBinding;

import com.facebook.ads.NativeBannerAdView;
import com.elrolix.closet.privatealbums.MyApplication;
import com.elrolix.closet.privatealbums.activity.BaseActivity;
import com.elrolix.closet.privatealbums.ads.BannerAdHelper;
import com.elrolix.closet.privatealbums.binding.ActivityRubbishBinding;
import com.elrolix.closet.privatealbums.widget.statusbar.StatusBarUtils;

import kotlin.Unit;

public final class RubbishActivity extends BaseActivity {

    private ActivityRubbishBinding binding;

    @Override
    public ViewBinding createBinding() {
        binding = ActivityRubbishBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back so super.onKeyDown never sees it; every other key goes to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initViews() {
        StatusBarUtils.setRootViewFitsSystemWindows(this, false);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarDarkTheme(this, true);
        MyApplication.Companion.setUnlocked(true);
        // showBanner gets null as its third argument and the loadBanner callback only returns
        // Unit, so nothing here reacts when loading ends.
        BannerAdHelper.Companion.getHelper().showBanner(binding.adView, NativeBannerAdView.Type.HEIGHT_100, null);
        BannerAdHelper.Companion.getHelper().loadBanner(() -> Unit.INSTANCE);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
    }
}

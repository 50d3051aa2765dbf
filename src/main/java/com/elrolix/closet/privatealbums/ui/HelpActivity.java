package com.elrolix.closet.privatealbums.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeBannerAdView;
import com.elrolix.closet.privatealbums.ads.BannerAdHelper;
import com.elrolix.closet.privatealbums.binding.ActivityHelpBinding;
import com.elrolix.closet.privatealbums.widget.HelpPopupView;
import com.elrolix.closet.privatealbums.widget.statusbar.StatusBarUtils;

import com.lxj.xpopup.XPopup;

/**
 * Shows a help screen with three tappable items, each opening a help popup for its own topic. The
 * activity itself is the click listener for all three items: onCreate registers it, and onClick
 * matches the tapped view against the bound items to pick a popup index of 1, 2 or 3. A native
 * banner ad, a light status bar and a toolbar back action are set up as on the other settings
 * screens.
 */
public final class HelpActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityHelpBinding binding;

    @Override
    public void onClick(View v) {
        XPopup.Builder builder;
        HelpPopupView popupView;
        // Taps on any view other than the three items fall through every branch and do nothing;
        // each branch builds a fresh popup with no dimmed background.
        if (v.equals(this.binding.item1)) {
            builder = new XPopup.Builder(this).hasShadowBg(false);
            popupView = new HelpPopupView(this, 1);
            builder.asCustom(popupView).show();
        } else {
            if (v.equals(this.binding.item2)) {
                builder = new XPopup.Builder(this).hasShadowBg(false);
                popupView = new HelpPopupView(this, 2);
                builder.asCustom(popupView).show();
            } else {
                if (v.equals(this.binding.item3)) {
                    builder = new XPopup.Builder(this).hasShadowBg(false);
                    popupView = new HelpPopupView(this, 3);
                    builder.asCustom(popupView).show();
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityHelpBinding.inflate(getLayoutInflater());

        this.setContentView(this.binding.getRoot());
        BannerAdHelper.Companion.getHelper().showBanner(this.binding.adView, NativeBannerAdView.Type.HEIGHT_100, android.R.color.transparent);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#F4F7FE"));
        StatusBarUtils.setLightStatusBar(this, true);

        this.binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HelpActivity.this.finish();
            }
        });

        // Registering the activity itself routes all three items into onClick, which relies on
        // binding already being set.
        this.binding.item1.setOnClickListener(this);

        this.binding.item2.setOnClickListener(this);

        this.binding.item3.setOnClickListener(this);
    }
}

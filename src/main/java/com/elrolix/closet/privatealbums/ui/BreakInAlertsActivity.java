/*
 * Shows a settings screen with one on/off switch for break-in alerts, backed by the app's
 * preferences singleton. The switch is seeded from the stored value on creation, and tapping the
 * row button flips both the switch and the stored value; a native banner ad and a light status bar
 * are set up alongside.
 */
package com.elrolix.closet.privatealbums.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeBannerAdView;
import com.elrolix.closet.privatealbums.ads.BannerAdHelper;
import com.elrolix.closet.privatealbums.binding.ActivityBreakInAlertsBinding;
import com.elrolix.closet.privatealbums.decoration.AppPreferences;
import com.elrolix.closet.privatealbums.widget.statusbar.StatusBarUtils;

public final class BreakInAlertsActivity extends AppCompatActivity {
    private ActivityBreakInAlertsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityBreakInAlertsBinding.inflate(getLayoutInflater());

        this.setContentView(this.binding.getRoot());
        BannerAdHelper.Companion.getHelper().showBanner(this.binding.adView, NativeBannerAdView.Type.HEIGHT_100, null);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#F4F7FE"));
        StatusBarUtils.setLightStatusBar(this, true);

        this.binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BreakInAlertsActivity.this.finish();
            }
        });

        // Seeds the switch from the stored flag so the screen opens showing the current setting.
        this.binding.breakInAlertsSw.setChecked(AppPreferences.Companion.getInstance().isBreakInAlertsEnabled());

        this.binding.breakInAlertsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Both lines read the flag before it is written, so a stored true first turns the
                // switch off and then stores false, keeping switch and preference in step.
                BreakInAlertsActivity.this.binding.breakInAlertsSw.setChecked(!AppPreferences.Companion.getInstance().isBreakInAlertsEnabled());
                AppPreferences.Companion.getInstance().setBreakInAlertsEnabled(!AppPreferences.Companion.getInstance().isBreakInAlertsEnabled());
            }
        });
    }
}

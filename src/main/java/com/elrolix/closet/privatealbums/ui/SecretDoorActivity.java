/*
 * Lets the user switch the app between its normal launcher entry and a calculator-style one. The
 * switch only mirrors the stored secretDoorEnabled value; changes go through the button, whose
 * popup's exit listener flips that preference, records in MyApplication which splash activity
 * names to hide and show, and toggles disguiseRequested. The binding is set up in onCreate before
 * any listener reads it.
 */
package com.elrolix.closet.privatealbums.ui;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeBannerAdView;
import com.lxj.xpopup.XPopup;
import com.elrolix.closet.privatealbums.MyApplication;
import com.elrolix.closet.privatealbums.ads.BannerAdHelper;
import com.elrolix.closet.privatealbums.binding.ActivitySecretDoorBinding;
import com.elrolix.closet.privatealbums.decoration.AppPreferences;
import com.elrolix.closet.privatealbums.widget.ChangeAppIconPopupView;
import com.elrolix.closet.privatealbums.widget.statusbar.StatusBarUtils;

import kotlin.Unit;

public final class SecretDoorActivity extends AppCompatActivity {

    private ActivitySecretDoorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySecretDoorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BannerAdHelper.Companion.getHelper().showBanner(binding.adView, NativeBannerAdView.Type.HEIGHT_100, null);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#F4F7FE"));
        StatusBarUtils.setStatusBarDarkTheme(this, true);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        // The initial switch state comes from the stored preference, so reopening the screen shows
        // the last saved choice.
        binding.secretDoorSw.setChecked(AppPreferences.Companion.getInstance().isSecretDoorEnabled());
        // The exit listener is a Kotlin function type, which is why the lambda must return
        // Unit.INSTANCE.
        binding.secretDoorBtn.setOnClickListener(view -> new XPopup.Builder(this)
                .asCustom(new ChangeAppIconPopupView(this).setOnExitListener(() -> {
                    // swaps the launcher entry between the normal and the calculator splash
                    if (!AppPreferences.Companion.getInstance().isSecretDoorEnabled()) {
                        AppPreferences.Companion.getInstance().setSecretDoorEnabled(true);
                        MyApplication.Companion.setHiddenActivity(getPackageName() + ".ui.SplashActivity");
                        MyApplication.Companion.setVisibleActivity(getPackageName() + ".ui.SplashActivityCalculator");
                    } else {
                        AppPreferences.Companion.getInstance().setSecretDoorEnabled(false);
                        MyApplication.Companion.setHiddenActivity(getPackageName() + ".ui.SplashActivityCalculator");
                        MyApplication.Companion.setVisibleActivity(getPackageName() + ".ui.SplashActivity");
                    }
                    // Re-reading the preference after writing it keeps the switch in step with
                    // what was saved.
                    binding.secretDoorSw.setChecked(AppPreferences.Companion.getInstance().isSecretDoorEnabled());
                    // disguiseRequested is inverted rather than set, so two exits in a row leave
                    // it as it started.
                    MyApplication.Companion.setDisguiseRequested(!MyApplication.Companion.getDisguiseRequested());
                    return Unit.INSTANCE;
                }))
                .show());
    }
}

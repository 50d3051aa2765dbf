/*
 * Shows the lock settings: the current lock type, a button to change it and a hide-touches switch.
 * Choosing a type in the popup either clears every stored lock (type 0) or opens the matching
 * setup screen for PIN, pattern or fingerprint; the pattern and fingerprint screens store their
 * type themselves on success. The label is refreshed in onCreate, after the in-place change to
 * type 0 and in onResume, so it shows a type chosen on a setup screen once the user returns.
 */
package com.elrolix.closet.privatealbums.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeBannerAdView;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.ads.BannerAdHelper;
import com.elrolix.closet.privatealbums.binding.ActivityLockScreenBinding;
import com.elrolix.closet.privatealbums.decoration.AppPreferences;
import com.elrolix.closet.privatealbums.widget.LockTypePopupView;
import com.elrolix.closet.privatealbums.widget.statusbar.StatusBarUtils;

import com.lxj.xpopup.XPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LockScreenActivity extends AppCompatActivity {
    private ActivityLockScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityLockScreenBinding.inflate(getLayoutInflater());

        this.setContentView(this.binding.getRoot());
        BannerAdHelper.Companion.getHelper().showBanner(this.binding.adView, NativeBannerAdView.Type.HEIGHT_100, null);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#F4F7FE"));
        StatusBarUtils.setLightStatusBar(this, true);

        this.binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LockScreenActivity.this.finish();
            }
        });

        this.binding.lockTypeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The popup reports the chosen entry as a boxed number, unboxed in invoke; Unit is
                // returned to satisfy the Kotlin function type.
                new XPopup.Builder(LockScreenActivity.this).asCustom(new LockTypePopupView(LockScreenActivity.this).setItemSelectListener(new Function1() {
                    @Override
                    public Object invoke(Object selected) {
                        this.handleLockTypeSelected(((Number) selected).intValue());
                        return Unit.INSTANCE;
                    }

                    // Lock types: 0 none, 1 PIN code, 2 pattern, 3 fingerprint
                    public final void handleLockTypeSelected(int type) {
                        // Any value outside 0 to 3 matches no case and is ignored.
                        switch (type) {
                            case 0:
                                // Type 0 clears both stored codes as well, so a later visit to the
                                // pattern screen finds no saved pattern and starts in create mode.
                                AppPreferences.Companion.getInstance().setLockType(0);
                                AppPreferences.Companion.getInstance().setPinCode("");
                                AppPreferences.Companion.getInstance().setPatternCode("");
                                LockScreenActivity.this.updateLockTypeText();
                                break;
                            // Cases 1 to 3 only start a setup screen without writing the lock type
                            // here; the label catches up in onResume once that screen closes.
                            case 1:
                                LockScreenActivity.this.startActivity(new Intent(LockScreenActivity.this, LockPinCodeActivity.class));
                                break;
                            case 2:
                                LockScreenActivity.this.startActivity(new Intent(LockScreenActivity.this, LockPatternActivity.class));
                                break;
                            case 3:
                                LockScreenActivity.this.startActivity(new Intent(LockScreenActivity.this, LockFingerActivity.class));
                        }

                    }
                })).show();
            }
        });

        // The switch is seeded before its listener is attached, so setting the stored value here
        // does not write it straight back.
        this.binding.hideTouchesSw.setChecked(AppPreferences.Companion.getInstance().isHideTouchEnabled());

        this.binding.hideTouchesSw.setOnCheckedChangeListener(HideTouchesListener.INSTANCE);
        this.updateLockTypeText();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the label after returning from a setup screen, which may have changed the
        // stored lock type.
        this.updateLockTypeText();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This screen simply closes on back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Maps the stored lock type to its label; an unknown value returns early and leaves whatever
     * text the view already shows.
     */
    private final void updateLockTypeText() {
        TextView lockTypeTv;
        int textRes;
        switch (AppPreferences.Companion.getInstance().getLockType()) {
            case 0:
                lockTypeTv = this.binding.lockTypeTv;
                textRes = R.string.none;
                break;
            case 1:
                lockTypeTv = this.binding.lockTypeTv;
                textRes = R.string.pin_code;
                break;
            case 2:
                lockTypeTv = this.binding.lockTypeTv;
                textRes = R.string.pattern;
                break;
            case 3:
                lockTypeTv = this.binding.lockTypeTv;
                textRes = R.string.fingerprint;
                break;
            default:
                return;
        }

        lockTypeTv.setText(this.getString(textRes));
    }
}

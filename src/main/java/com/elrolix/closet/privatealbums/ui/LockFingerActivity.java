package com.elrolix.closet.privatealbums.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.elrolix.closet.privatealbums.AppUtilsKt;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.binding.ActivityLockFingerBinding;
import com.elrolix.closet.privatealbums.decoration.AppPreferences;
import com.elrolix.closet.privatealbums.widget.PromptFingerPopupView;
import com.elrolix.closet.privatealbums.widget.statusbar.StatusBarUtils;

import com.lxj.xpopup.XPopup;

/**
 * Fingerprint lock screen: sets the lock from the Lock screen and checks it for the splash. The
 * caller tag comes from the "where" extra and is null when that extra is absent.
 */
public final class LockFingerActivity extends AppCompatActivity {
    private ActivityLockFingerBinding binding;
    private String source;
    private final CancellationSignal cancellationSignal = new CancellationSignal();

    /**
     * Creates fingerprint setup screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLockFingerBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setFullScreen(this, false);

        source = getIntent().getStringExtra("where");
        // The fingerprint button gets a shared listener whose onClick has an empty body.
        binding.fingerprintBtn.setOnClickListener(NoOpClickListener.INSTANCE);

        FingerprintManagerCompat manager = FingerprintManagerCompat.from(this);
        // With no sensor or no enrolled finger, the prompt offers the system's enrolment instead.
        if (!manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
            new XPopup.Builder(this).asCustom(new PromptFingerPopupView(this)).show();
            return;
        }
        manager.authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                // Type 3 is the fingerprint entry in the lock type numbering used by
                // LockScreenActivity.
                AppPreferences.Companion.getInstance().setLockType(3);
                if ("main".equals(source)) {
                    startActivity(new Intent(LockFingerActivity.this, MainActivity.class));
                }
                finish();
            }

            @Override
            public void onAuthenticationFailed() {
                AppUtilsKt.showToast(LockFingerActivity.this, getString(R.string.verify_fingerprint_failed));
            }
        }, null);
    }

    @Override
    protected void onDestroy() {
        cancellationSignal.cancel();
        super.onDestroy();
    }
}

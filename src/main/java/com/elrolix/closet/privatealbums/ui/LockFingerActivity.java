package com.elrolix.closet.privatealbums.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elrolix.closet.privatealbums.binding.ActivityLockFingerBinding;
import com.elrolix.closet.privatealbums.widget.statusbar.StatusBarUtils;

/**
 * Fingerprint lock setup screen. The caller tag comes from the "where" extra and is null when that
 * extra is absent.
 */
public final class LockFingerActivity extends AppCompatActivity {
    private ActivityLockFingerBinding binding;
    private String source;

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
    }
}

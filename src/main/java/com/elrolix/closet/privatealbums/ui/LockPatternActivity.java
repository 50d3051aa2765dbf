/*
 * Lets the user create a pattern lock or check an existing one, depending on whether a pattern is
 * already stored in preferences. Each finished drawing is turned into a digit string, then either
 * compared with a first drawing during creation, where two matching drawings save the pattern and
 * lock type 2, or compared with the stored pattern during verification. On success the screen
 * closes, and when it was opened with the "where" extra set to "main" it first starts the main
 * screen; back is blocked while a stored pattern must be checked.
 */
package com.elrolix.closet.privatealbums.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrolix.closet.privatealbums.AppUtilsKt;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.binding.ActivityLockPatternBinding;
import com.elrolix.closet.privatealbums.decoration.AppPreferences;
import com.elrolix.closet.privatealbums.widget.PromptPopupView;
import com.elrolix.closet.privatealbums.widget.patternLock.PatternLockListener;
import com.elrolix.closet.privatealbums.widget.patternLock.PatternLockView;
import com.elrolix.closet.privatealbums.widget.statusbar.StatusBarUtils;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

public final class LockPatternActivity extends AppCompatActivity {
    private ActivityLockPatternBinding binding;
    /**
     * Caller tag from the "where" extra; null when the extra is absent, which never equals "main".
     */
    private String source;
    /**
     * Fixed at creation; onKeyDown also uses it to decide whether back may leave the screen.
     */
    private boolean hasExistingPassword;
    /**
     * Digits of the current drawing, one per cell as its index plus one; emptied by onCleared and
     * after a creation mismatch.
     */
    private String drawnPattern = "";
    /**
     * First drawing kept during creation; empty means the next accepted drawing is the first of
     * the two.
     */
    private String firstPattern = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityLockPatternBinding.inflate(this.getLayoutInflater());

        this.setContentView(this.binding.getRoot());
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setFullScreen(this, false);
        this.source = this.getIntent().getStringExtra("where");
        // A saved pattern means this screen verifies it instead of creating a new one
        CharSequence patternCode = AppPreferences.Companion.getInstance().getPatternCode();
        this.hasExistingPassword = !(patternCode == null || patternCode.length() == 0);
        if (this.hasExistingPassword) {
            this.binding.patternContainer.setBackgroundColor(Color.parseColor("#FF8080"));

            // The visible label later decides the mode in onComplete.
            this.binding.verifyPatternLayout.setVisibility(View.VISIBLE);
        } else {
            this.binding.createPatternTv.setVisibility(View.VISIBLE);
        }

        // Stealth mode follows the hide-touches switch on the lock settings screen, which writes
        // the same preference.
        this.binding.patternLockView.setInStealthMode(AppPreferences.Companion.getInstance().isHideTouchEnabled());

        this.binding.patternLockView.setPatternListener(new PatternLockListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(ArrayList<PatternLockView.Cell> progressPattern) {
            }

            @Override
            public void onComplete(ArrayList<PatternLockView.Cell> pattern) {
                // Cells with indices 0, 1, 2 and 5 give the string "1236"; the digits are appended
                // to whatever drawnPattern already holds.
                for (PatternLockView.Cell cell : pattern) {
                    LockPatternActivity.this.drawnPattern = LockPatternActivity.this.drawnPattern + (cell.getIndex() + 1);
                }

                AppUtilsKt.logError("patternLockView", "onComplete-" + pattern.size());
                LockPatternActivity.this.binding.patternLockView.clearPattern();
                String text;
                // Drawings under four characters are rejected with a toast and leave firstPattern
                // untouched.
                if (LockPatternActivity.this.drawnPattern.length() >= 4) {
                    TextView createPatternTv = LockPatternActivity.this.binding.createPatternTv;
                    if (createPatternTv.getVisibility() == View.VISIBLE) {
                        if (LockPatternActivity.this.firstPattern.length() == 0) {
                            // First drawing while creating: keep it and ask for it once more
                            LockPatternActivity.this.firstPattern = LockPatternActivity.this.drawnPattern;
                            createPatternTv.setText(LockPatternActivity.this.getString(R.string.verify_pattern_password));
                        } else if (!LockPatternActivity.this.firstPattern.equals(LockPatternActivity.this.drawnPattern)) {
                            XPopup.Builder builder = new XPopup.Builder(LockPatternActivity.this);
                            PromptPopupView popupView = new PromptPopupView(LockPatternActivity.this);
                            text = LockPatternActivity.this.getString(R.string.create_pattern_password_failed);
                            builder.asCustom(popupView.setHint(text)).show();
                            createPatternTv.setText(LockPatternActivity.this.getString(R.string.create_pattern_password));
                            LockPatternActivity.this.drawnPattern = "";
                            LockPatternActivity.this.firstPattern = "";
                        } else {
                            // Two matching drawings: lock type 2 is the pattern entry in the
                            // numbering used on LockScreenActivity, and the digit string itself is
                            // stored as the pattern code.
                            AppPreferences.Companion.getInstance().setLockType(2);
                            AppPreferences.Companion.getInstance().setPatternCode(LockPatternActivity.this.drawnPattern);
                            text = LockPatternActivity.this.getString(R.string.create_pattern_password_success);
                            AppUtilsKt.showToast(LockPatternActivity.this, text);
                            LockPatternActivity.this.finishAndOpenMainIfNeeded();
                        }
                    } else {
                        // Verification compares the digit string with the stored one; a failure
                        // only shows a toast and keeps the screen open for another try.
                        String savedPattern = AppPreferences.Companion.getInstance().getPatternCode();
                        if (LockPatternActivity.this.drawnPattern.equals(savedPattern)) {
                            AppPreferences.Companion.getInstance().setLockType(2);
                            LockPatternActivity.this.finishAndOpenMainIfNeeded();
                        } else {
                            text = LockPatternActivity.this.getString(R.string.verify_pattern_password_failed);
                            AppUtilsKt.showToast(LockPatternActivity.this, text);
                        }
                    }
                } else {
                    text = LockPatternActivity.this.getString(R.string.pattern_password_dot_count);
                    AppUtilsKt.showToast(LockPatternActivity.this, text);
                }

            }

            @Override
            public void onCleared() {
                LockPatternActivity.this.drawnPattern = "";
            }
        });

        this.binding.forgotPasswordBtn.setOnClickListener(PatternNoOpClickListener.INSTANCE);
    }

    /**
     * Shared exit path for a successful setup, a successful verification and back without a stored
     * pattern.
     */
    private final void finishAndOpenMainIfNeeded() {
        if ("main".equals(this.source)) {
            this.startActivity(new Intent(this, MainActivity.class));
        }

        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a stored pattern, back is swallowed so the check can't be skipped. Without one,
        // back leaves the same way as a successful setup.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.hasExistingPassword) {
                return true;
            }

            this.finishAndOpenMainIfNeeded();
            return true;
        }

        // Keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }
}

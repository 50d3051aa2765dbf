/*
 * Collects an email and password from two text fields and, when both pass simple checks, stores
 * them in AppPreferences and closes the screen. createBinding inflates the layout and keeps the
 * binding in a field; initViews reads that field, so it needs createBinding to have run first. A
 * failed check shows an XPopup prompt and leaves the screen open with the fields as typed.
 */
package com.elrolix.closet.privatealbums.ui;

import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.XPopup;
import com.elrolix.closet.privatealbums.AppUtilsKt;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.activity.BaseActivity;
import com.elrolix.closet.privatealbums.binding.ActivityLoginBinding;
import com.elrolix.closet.privatealbums.decoration.AppPreferences;
import com.elrolix.closet.privatealbums.widget.PromptPopupView;
import com.elrolix.closet.privatealbums.widget.statusbar.StatusBarUtils;

public final class LoginActivity extends BaseActivity {

    private ActivityLoginBinding binding;

    @Override
    public ViewBinding createBinding() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initViews() {
        StatusBarUtils.setRootViewFitsSystemWindows(this, false);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarDarkTheme(this, false);
        binding.goBtn.setOnClickListener(view -> {
            String email = binding.emailEt.getText().toString();
            String password = binding.passwordEt.getText().toString();
            // The empty check comes first, so an empty email, which also lacks "@", gets the
            // empty-field prompt rather than the invalid-email one.
            if (email.isEmpty() || password.isEmpty()) {
                new XPopup.Builder(this)
                        .asCustom(new PromptPopupView(this).setHint(getString(R.string.email_or_pwd_empty)))
                        .show();
            } else if (!email.contains("@")) {
                // Only the presence of "@" is tested: "a@" passes, while "a.example" shows the
                // invalid-email prompt.
                new XPopup.Builder(this)
                        .asCustom(new PromptPopupView(this).setHint(getString(R.string.email_no_legal)))
                        .show();
            } else {
                // Values are stored exactly as typed with no trimming, so a password made only of
                // spaces counts as non-empty.
                AppPreferences.Companion.getInstance().setEmail(email);
                AppPreferences.Companion.getInstance().setPassword(password);
                AppUtilsKt.showToast(this, getString(R.string.login_success));
                finish();
            }
        });
    }
}

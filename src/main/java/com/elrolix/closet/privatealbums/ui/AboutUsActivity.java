/*
 * Shows an about screen: inflates its layout through view binding, tints the status bar, closes
 * when the toolbar's navigation icon is tapped and writes a fixed version string into the version
 * text view.
 */
package com.elrolix.closet.privatealbums.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.elrolix.closet.privatealbums.binding.ActivityAboutUsBinding;
import com.elrolix.closet.privatealbums.widget.statusbar.StatusBarUtils;

public final class AboutUsActivity extends AppCompatActivity {
    private ActivityAboutUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityAboutUsBinding.inflate(getLayoutInflater());

        // The binding must be inflated before its root can become the content view and before any
        // of its views are used.
        this.setContentView(this.binding.getRoot());
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#8794E6"));

        this.binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AboutUsActivity.this.finish();
            }
        });

        this.binding.versionTv.setText("1.0.6");
    }
}

/*
 * Settings tab that opens five other screens from its buttons and keeps a native banner ad in its
 * ad container. onViewCreated binds the layout and sends all five button clicks to onClick.
 * onClick first asks the banner helper to load a banner and sets the application's
 * reload-ad flag, then starts the activity that matches the clicked view. onResume shows
 * the banner again when the container is empty or the application reports that the ad should be
 * reloaded, and clears that flag before doing so.
 */
package com.elrolix.closet.privatealbums.ui.tabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.ads.NativeBannerAdView;
import com.elrolix.closet.privatealbums.AppUtilsKt;
import com.elrolix.closet.privatealbums.MyApplication;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.ads.BannerAdHelper;
import com.elrolix.closet.privatealbums.binding.FragmentSettingsBinding;
import com.elrolix.closet.privatealbums.ui.AboutUsActivity;
import com.elrolix.closet.privatealbums.ui.BreakInAlertsActivity;
import com.elrolix.closet.privatealbums.ui.HelpActivity;
import com.elrolix.closet.privatealbums.ui.LockScreenActivity;
import com.elrolix.closet.privatealbums.ui.SecretDoorActivity;

import kotlin.Unit;

/**
 * setting fragment.
 *
 */
public final class SettingsFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onViewCreated; onClick and onResume both read it, so they rely on the view having
     * already been created.
     */
    private FragmentSettingsBinding binding;

    /**
     * Passing the layout id lets the Fragment inflate fragment_settings itself, so no onCreateView
     * override is needed.
     */
    public SettingsFragment() {
        super(R.layout.fragment_settings);
    }

    @Override
    public void onClick(View v) {
        // This banner request and the flag set below run for every click, before the clicked view
        // is matched, so a view matching none of the buttons still triggers both.
        BannerAdHelper.Companion.getHelper().loadBanner(() -> Unit.INSTANCE);
        MyApplication.Companion.setReloadAd(true);
        if (v.equals(binding.lockScreenBtn)) {
            Activity lifecycleActivity = getActivity();
            // Without a host activity there is nothing to start from, so the click stops here
            // after the banner request and flag have already run.
            if (lifecycleActivity == null) return;
            lifecycleActivity.startActivity(new Intent(getContext(), LockScreenActivity.class));
        } else if (v.equals(binding.breakInBtn)) {
            Activity lifecycleActivity = getActivity();
            if (lifecycleActivity == null) return;
            lifecycleActivity.startActivity(new Intent(getContext(), BreakInAlertsActivity.class));
        } else if (v.equals(binding.helpBtn)) {
            Activity lifecycleActivity = getActivity();
            if (lifecycleActivity == null) return;
            lifecycleActivity.startActivity(new Intent(getContext(), HelpActivity.class));
        } else if (v.equals(binding.aboutBtn)) {
            Activity lifecycleActivity = getActivity();
            if (lifecycleActivity == null) return;
            lifecycleActivity.startActivity(new Intent(getContext(), AboutUsActivity.class));
        } else if (v.equals(binding.secretDoorBtn)) {
            Activity lifecycleActivity = getActivity();
            if (lifecycleActivity == null) return;
            lifecycleActivity.startActivity(new Intent(getContext(), SecretDoorActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtilsKt.logError("SettingsFragment","onResume");
            // Example: on the first resume the container has zero children, so the banner is shown
            // even when shouldReloadAd returns false; on later resumes it is shown again only when
            // shouldReloadAd returns true.
            if(binding.adView.getChildCount() == 0||MyApplication.Companion.shouldReloadAd()){
                MyApplication.Companion.setReloadAd(false);
                AppUtilsKt.logError("SettingsFragment","load ad");
                BannerAdHelper.Companion.getHelper().showBanner(binding.adView, NativeBannerAdView.Type.HEIGHT_100, R.color.white);
            }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentSettingsBinding.bind(view);
        // The fragment is the single listener for all five buttons; onClick tells them apart by
        // comparing the clicked view with each binding field.
        binding.lockScreenBtn.setOnClickListener(this);
        binding.breakInBtn.setOnClickListener(this);
        binding.helpBtn.setOnClickListener(this);
        binding.aboutBtn.setOnClickListener(this);
        binding.secretDoorBtn.setOnClickListener(this);
    }

}

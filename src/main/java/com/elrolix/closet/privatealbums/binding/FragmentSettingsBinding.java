/*
 * Gives a screen inflated elsewhere final references to five LinearLayout entries and one
 * RelativeLayout, all found from the root passed to bind. bind looks up the six ids in the order
 * of the fields and builds the holder only when all are present. Otherwise it throws a
 * NullPointerException with the resource name of the first id that was not found.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutBtn;

  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final LinearLayout breakInBtn;

  @NonNull
  public final LinearLayout helpBtn;

  @NonNull
  public final LinearLayout lockScreenBtn;

  /**
   * Here the id secretDoorBtn must be a LinearLayout, while ActivitySecretDoorBinding accepts any
   * View for the same id. Each holder casts only within its own tree.
   */
  @NonNull
  public final LinearLayout secretDoorBtn;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutBtn,
      @NonNull RelativeLayout adView, @NonNull LinearLayout breakInBtn,
      @NonNull LinearLayout helpBtn, @NonNull LinearLayout lockScreenBtn,
      @NonNull LinearLayout secretDoorBtn) {
    this.rootView = rootView;
    this.aboutBtn = aboutBtn;
    this.adView = adView;
    this.breakInBtn = breakInBtn;
    this.helpBtn = helpBtn;
    this.lockScreenBtn = lockScreenBtn;
    this.secretDoorBtn = secretDoorBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aboutBtn;
      LinearLayout aboutBtn = rootView.findViewById(id);
      if (aboutBtn == null) {
        break missingId;
      }

      id = R.id.adView;
      // ActivitySecretDoorBinding uses the same adView id, but findViewById searches only this
      // root's subtree, so the two layouts do not interfere.
      RelativeLayout adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.breakInBtn;
      LinearLayout breakInBtn = rootView.findViewById(id);
      if (breakInBtn == null) {
        break missingId;
      }

      id = R.id.helpBtn;
      LinearLayout helpBtn = rootView.findViewById(id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.lockScreenBtn;
      LinearLayout lockScreenBtn = rootView.findViewById(id);
      if (lockScreenBtn == null) {
        break missingId;
      }

      id = R.id.secretDoorBtn;
      LinearLayout secretDoorBtn = rootView.findViewById(id);
      if (secretDoorBtn == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, aboutBtn, adView, breakInBtn, helpBtn,
          lockScreenBtn, secretDoorBtn);
    }
    // getResourceName returns a package:type/entry string. For example, it ends in id/helpBtn when
    // aboutBtn, adView and breakInBtn were found but helpBtn was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

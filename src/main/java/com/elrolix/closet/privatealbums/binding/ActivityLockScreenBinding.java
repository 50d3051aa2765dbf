/*
 * Wraps the activity_lock_screen layout in typed fields: an ad container, a switch, a lock-type
 * row and its text view, and a toolbar, under a LinearLayout root. Both inflate overloads end in
 * bind. bind looks up the five views by id in field order and throws NullPointerException with the
 * resource name of the first id missing. Fields are final and public, so callers read views
 * straight off the binding once it is built.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

public final class ActivityLockScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final Switch hideTouchesSw;

  @NonNull
  public final LinearLayout lockTypeBtn;

  @NonNull
  public final TextView lockTypeTv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLockScreenBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adView, @NonNull Switch hideTouchesSw,
      @NonNull LinearLayout lockTypeBtn, @NonNull TextView lockTypeTv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.hideTouchesSw = hideTouchesSw;
    this.lockTypeBtn = lockTypeBtn;
    this.lockTypeTv = lockTypeTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null for parent means the root's layout params are not generated from any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater, so the view handed to
    // bind is always the layout root and never parent.
    View root = inflater.inflate(R.layout.activity_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.adView;
      RelativeLayout adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.hideTouchesSw;
      Switch hideTouchesSw = rootView.findViewById(id);
      if (hideTouchesSw == null) {
        break missingId;
      }

      id = R.id.lockTypeBtn;
      LinearLayout lockTypeBtn = rootView.findViewById(id);
      if (lockTypeBtn == null) {
        break missingId;
      }

      id = R.id.lockTypeTv;
      TextView lockTypeTv = rootView.findViewById(id);
      if (lockTypeTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a root that is not a LinearLayout
      // fails with ClassCastException only when every view was found.
      return new ActivityLockScreenBinding((LinearLayout) rootView, adView, hideTouchesSw,
          lockTypeBtn, lockTypeTv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

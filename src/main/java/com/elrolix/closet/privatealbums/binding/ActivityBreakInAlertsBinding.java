/*
 * Holds typed references to the views of the activity_break_in_alerts layout so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind looks up the ad container, the button view, the switch and the toolbar by id, and it fails
 * on the first one that is absent. The instance cannot be changed once built, and getRoot returns
 * the LinearLayout that bind was given.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

public final class ActivityBreakInAlertsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final View breakInAlertsBtn;

  @NonNull
  public final Switch breakInAlertsSw;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBreakInAlertsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adView,
      @NonNull View breakInAlertsBtn, @NonNull Switch breakInAlertsSw,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.breakInAlertsBtn = breakInAlertsBtn;
    this.breakInAlertsSw = breakInAlertsSw;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreakInAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakInAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attachToParent is true. Here parent only supplies
    // layout params, and the root is attached by hand below, so bind still receives the layout
    // root rather than the parent. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_break_in_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreakInAlertsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.adView;
      RelativeLayout adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.breakInAlertsBtn;
      View breakInAlertsBtn = rootView.findViewById(id);
      if (breakInAlertsBtn == null) {
        break missingId;
      }

      id = R.id.breakInAlertsSw;
      Switch breakInAlertsSw = rootView.findViewById(id);
      if (breakInAlertsSw == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBreakInAlertsBinding((LinearLayout) rootView, adView, breakInAlertsBtn,
          breakInAlertsSw, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

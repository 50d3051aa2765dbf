/*
 * Builds a holder of direct references to the views in the activity_secret_door layout. Both
 * inflate overloads end in bind, which looks up the ad container, the button view, the switch and
 * the toolbar by id. If one is not found, bind throws a NullPointerException that names it. All
 * fields are final, so the holder keeps the views it found when it was built.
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

public final class ActivitySecretDoorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final View secretDoorBtn;

  @NonNull
  public final Switch secretDoorSw;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySecretDoorBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adView,
      @NonNull View secretDoorBtn, @NonNull Switch secretDoorSw, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.secretDoorBtn = secretDoorBtn;
    this.secretDoorSw = secretDoorSw;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecretDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecretDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and false keeps the root
    // unattached. It is attached below only on request, so parent must be non-null when
    // attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.activity_secret_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecretDoorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adView;
      RelativeLayout adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.secretDoorBtn;
      View secretDoorBtn = rootView.findViewById(id);
      if (secretDoorBtn == null) {
        break missingId;
      }

      id = R.id.secretDoorSw;
      // The lookup result is cast to Switch on assignment, so a view of another type under this id
      // throws ClassCastException here.
      Switch secretDoorSw = rootView.findViewById(id);
      if (secretDoorSw == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing view is reported before a
      // root that is not a LinearLayout causes a ClassCastException.
      return new ActivitySecretDoorBinding((LinearLayout) rootView, adView, secretDoorBtn, secretDoorSw,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

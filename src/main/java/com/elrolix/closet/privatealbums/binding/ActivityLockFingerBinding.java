/*
 * Binds the activity_lock_finger layout, whose LinearLayout root is exposed both through getRoot
 * and as container, plus one fingerprint button found by id. inflate creates the layout and
 * delegates to bind, which throws NullPointerException naming the id if the button is absent.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

public final class ActivityLockFingerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout fingerprintBtn;

  private ActivityLockFingerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout fingerprintBtn) {
    this.rootView = rootView;
    this.container = container;
    this.fingerprintBtn = fingerprintBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockFingerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root, and attaching happens below. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_lock_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockFingerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The container is the root view itself.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.fingerprintBtn;
      LinearLayout fingerprintBtn = rootView.findViewById(id);
      if (fingerprintBtn == null) {
        break missingId;
      }

      return new ActivityLockFingerBinding((LinearLayout) rootView, container, fingerprintBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the activity_lock_pattern views: two text views, the PatternLockView
 * widget and a verification layout, along with the LinearLayout root, which also serves as
 * patternContainer. inflate always ends in bind. bind checks ids in field order and stops at the
 * first view not found, reporting it in a NullPointerException whose message carries the id's
 * resource name.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.widget.patternLock.PatternLockView;

public final class ActivityLockPatternBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createPatternTv;

  @NonNull
  public final TextView forgotPasswordBtn;

  @NonNull
  public final LinearLayout patternContainer;

  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final LinearLayout verifyPatternLayout;

  private ActivityLockPatternBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createPatternTv, @NonNull TextView forgotPasswordBtn,
      @NonNull LinearLayout patternContainer, @NonNull PatternLockView patternLockView,
      @NonNull LinearLayout verifyPatternLayout) {
    this.rootView = rootView;
    this.createPatternTv = createPatternTv;
    this.forgotPasswordBtn = forgotPasswordBtn;
    this.patternContainer = patternContainer;
    this.patternLockView = patternLockView;
    this.verifyPatternLayout = verifyPatternLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root, which bind needs. Attaching to
    // parent is done by hand when requested and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_lock_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockPatternBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.createPatternTv;
      TextView createPatternTv = rootView.findViewById(id);
      if (createPatternTv == null) {
        break missingId;
      }

      id = R.id.forgotPasswordBtn;
      TextView forgotPasswordBtn = rootView.findViewById(id);
      if (forgotPasswordBtn == null) {
        break missingId;
      }

      // The pattern container is the root view itself.
      LinearLayout patternContainer = (LinearLayout) rootView;

      id = R.id.patternLockView;
      // findViewById's result is cast to PatternLockView by inference, so a view with this id of
      // another class throws ClassCastException here instead of returning null.
      PatternLockView patternLockView = rootView.findViewById(id);
      if (patternLockView == null) {
        break missingId;
      }

      id = R.id.verifyPatternLayout;
      LinearLayout verifyPatternLayout = rootView.findViewById(id);
      if (verifyPatternLayout == null) {
        break missingId;
      }

      // patternContainer is passed twice, first as rootView, so getRoot and patternContainer
      // return the same object.
      return new ActivityLockPatternBinding(patternContainer, createPatternTv,
          forgotPasswordBtn, patternContainer, patternLockView, verifyPatternLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds four LinearLayout and RadioButton pairs, named finger, none, pattern and pinCode, from a
 * caller-inflated view with a LinearLayout root. bind looks up all eight views by id in field
 * order and throws naming the first missing id; the binding only holds references and sets up no
 * listeners or checked state.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

public final class LockTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fingerLayout;

  /**
   * Each RadioButton is stored on its own and this class does not group them, so any rule that
   * only one is checked at a time has to come from the layout or the caller.
   */
  @NonNull
  public final RadioButton fingerRb;

  @NonNull
  public final LinearLayout noneLayout;

  @NonNull
  public final RadioButton noneRb;

  @NonNull
  public final LinearLayout patternLayout;

  @NonNull
  public final RadioButton patternRb;

  @NonNull
  public final LinearLayout pinCodeLayout;

  @NonNull
  public final RadioButton pinCodeRb;

  private LockTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fingerLayout,
      @NonNull RadioButton fingerRb, @NonNull LinearLayout noneLayout,
      @NonNull RadioButton noneRb, @NonNull LinearLayout patternLayout,
      @NonNull RadioButton patternRb, @NonNull LinearLayout pinCodeLayout,
      @NonNull RadioButton pinCodeRb) {
    this.rootView = rootView;
    this.fingerLayout = fingerLayout;
    this.fingerRb = fingerRb;
    this.noneLayout = noneLayout;
    this.noneRb = noneRb;
    this.patternLayout = patternLayout;
    this.patternRb = patternRb;
    this.pinCodeLayout = pinCodeLayout;
    this.pinCodeRb = pinCodeRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind-only: the caller inflates the layout and passes its root here.
   */
  @NonNull
  public static LockTypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with that view's id in id.
    int id;
    // Layouts and radio buttons are checked alternately in field order, so when several views are
    // missing the earliest in that order is the one reported.
    missingId: {
      id = R.id.fingerLayout;
      LinearLayout fingerLayout = rootView.findViewById(id);
      if (fingerLayout == null) {
        break missingId;
      }

      id = R.id.fingerRb;
      // A view of another class under this id throws ClassCastException at the assignment instead
      // of the missing-view exception.
      RadioButton fingerRb = rootView.findViewById(id);
      if (fingerRb == null) {
        break missingId;
      }

      id = R.id.noneLayout;
      LinearLayout noneLayout = rootView.findViewById(id);
      if (noneLayout == null) {
        break missingId;
      }

      id = R.id.noneRb;
      RadioButton noneRb = rootView.findViewById(id);
      if (noneRb == null) {
        break missingId;
      }

      id = R.id.patternLayout;
      LinearLayout patternLayout = rootView.findViewById(id);
      if (patternLayout == null) {
        break missingId;
      }

      id = R.id.patternRb;
      RadioButton patternRb = rootView.findViewById(id);
      if (patternRb == null) {
        break missingId;
      }

      id = R.id.pinCodeLayout;
      LinearLayout pinCodeLayout = rootView.findViewById(id);
      if (pinCodeLayout == null) {
        break missingId;
      }

      id = R.id.pinCodeRb;
      RadioButton pinCodeRb = rootView.findViewById(id);
      if (pinCodeRb == null) {
        break missingId;
      }

      // The positional arguments alternate LinearLayout and RadioButton, so the compiler catches a
      // misordered call only where the swapped types differ.
      return new LockTypeBinding((LinearLayout) rootView, fingerLayout, fingerRb, noneLayout,
          noneRb, patternLayout, patternRb, pinCodeLayout, pinCodeRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds two LinearLayout views from a caller-inflated view whose root is a LinearLayout, throwing
 * with the first missing id's name if either is absent.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

public final class SortMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields share a type, so only the ids decide which view each holds; swapping the ids in
   * the layout would swap the views without any error.
   */
  @NonNull
  public final LinearLayout byCreateTimeBtn;

  @NonNull
  public final LinearLayout byNameBtn;

  private SortMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout byCreateTimeBtn,
      @NonNull LinearLayout byNameBtn) {
    this.rootView = rootView;
    this.byCreateTimeBtn = byCreateTimeBtn;
    this.byNameBtn = byNameBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate overload here: inflate the layout elsewhere and pass its root.
   */
  @NonNull
  public static SortMenuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with that view's id in id.
    int id;
    missingId: {
      id = R.id.byCreateTimeBtn;
      LinearLayout byCreateTimeBtn = rootView.findViewById(id);
      if (byCreateTimeBtn == null) {
        break missingId;
      }

      id = R.id.byNameBtn;
      LinearLayout byNameBtn = rootView.findViewById(id);
      if (byNameBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new SortMenuBinding((LinearLayout) rootView, byCreateTimeBtn, byNameBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

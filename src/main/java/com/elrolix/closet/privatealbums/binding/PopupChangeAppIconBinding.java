/*
 * Wraps a popup holding two TextViews, cancelBtn and changeBtn, under a LinearLayout root passed
 * from an existing view into bind. bind resolves cancelBtn first, then changeBtn. It throws a
 * NullPointerException with the name of whichever is missing first.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

public final class PopupChangeAppIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView changeBtn;

  private PopupChangeAppIconBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView changeBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.changeBtn = changeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChangeAppIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      // Other popup bindings also use the cancelBtn id, but the lookup stays within this root, and
      // the result must be a TextView or a subclass.
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.changeBtn;
      TextView changeBtn = rootView.findViewById(id);
      if (changeBtn == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a LinearLayout still throws
      // ClassCastException here.
      return new PopupChangeAppIconBinding((LinearLayout) rootView, cancelBtn, changeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

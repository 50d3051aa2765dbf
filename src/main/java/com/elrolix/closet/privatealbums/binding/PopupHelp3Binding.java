/*
 * Binds the single TextView of a caller-inflated view whose root is a LinearLayout, failing with
 * the id's name if that view is absent.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

public final class PopupHelp3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iconTextTv3;

  private PopupHelp3Binding(@NonNull LinearLayout rootView, @NonNull TextView iconTextTv3) {
    this.rootView = rootView;
    this.iconTextTv3 = iconTextTv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With only one lookup, the exception, when thrown, always names iconTextTv3.
   */
  @NonNull
  public static PopupHelp3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with that view's id in id.
    int id;
    missingId: {
      id = R.id.iconTextTv3;
      // A view of another class under this id throws ClassCastException here, not the missing-view
      // error.
      TextView iconTextTv3 = rootView.findViewById(id);
      if (iconTextTv3 == null) {
        break missingId;
      }

      // Casting the root fails unless it is a LinearLayout.
      return new PopupHelp3Binding((LinearLayout) rootView, iconTextTv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a popup with one TextView, found under the id iconTextTv2 from the root given to bind.
 * When that id is absent, bind throws a NullPointerException with its resource name.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

/**
 * Exposes the view with id iconTextTv2 as iconTextTv2. The root must be a LinearLayout.
 */
public final class PopupHelp2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iconTextTv2;

  /**
   * The constructor is private, so bind is the only way to build a holder, and secondIconText
   * arrives already checked to be non-null.
   */
  private PopupHelp2Binding(@NonNull LinearLayout rootView, @NonNull TextView secondIconText) {
    this.rootView = rootView;
    this.iconTextTv2 = secondIconText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHelp2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconTextTv2;
      TextView secondIconText = rootView.findViewById(id);
      if (secondIconText == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookup, so a missing iconTextTv2 is reported
      // before a wrong root type raises ClassCastException.
      return new PopupHelp2Binding((LinearLayout) rootView, secondIconText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

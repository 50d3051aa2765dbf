package com.elrolix.closet.privatealbums.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

/**
 * Exposes the view with id iconTextTv2 as secondIconText. The root must be a LinearLayout.
 */
public final class IconTextTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView secondIconText;

  private IconTextTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView secondIconText) {
    this.rootView = rootView;
    this.secondIconText = secondIconText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextTwoBinding bind(@NonNull View rootView) {
    // After a break this still holds R.id.iconTextTv2, the only lookup, so the message always
    // names that id.
    int id;
    missingId: {
      id = R.id.iconTextTv2;
      TextView secondIconText = rootView.findViewById(id);
      if (secondIconText == null) {
        break missingId;
      }

      return new IconTextTwoBinding((LinearLayout) rootView, secondIconText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

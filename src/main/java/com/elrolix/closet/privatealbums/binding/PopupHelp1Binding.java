/*
 * Wraps a popup with a single TextView whose root is passed to bind. bind resolves iconTextTv1 and
 * throws a NullPointerException naming that id when it is absent.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

/**
 * Exposes the view with id iconTextTv1 as iconTextTv1. The root must be a LinearLayout.
 */
public final class PopupHelp1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iconTextTv1;

  /**
   * The parameter firstIconText is stored as iconTextTv1. The constructor is private, so bind is
   * its only caller.
   */
  private PopupHelp1Binding(@NonNull LinearLayout rootView, @NonNull TextView firstIconText) {
    this.rootView = rootView;
    this.iconTextTv1 = firstIconText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHelp1Binding bind(@NonNull View rootView) {
    // id holds the resource id tried last, so after the labeled block it names the lookup that
    // returned null. Here that can only be iconTextTv1.
    int id;
    missingId: {
      id = R.id.iconTextTv1;
      TextView firstIconText = rootView.findViewById(id);
      if (firstIconText == null) {
        break missingId;
      }

      return new PopupHelp1Binding((LinearLayout) rootView, firstIconText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

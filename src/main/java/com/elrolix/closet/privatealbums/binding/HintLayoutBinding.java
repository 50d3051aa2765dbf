/*
 * Wraps an already inflated view whose LinearLayout root contains hintTv. With no inflate method,
 * callers inflate the layout themselves and hand the root to bind, which throws
 * NullPointerException naming hintTv if it is absent.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

public final class HintLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintTv;

  private HintLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView hintTv) {
    this.rootView = rootView;
    this.hintTv = hintTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.hintTv;
      // hintTv is the only required child, so this is the sole check before the binding is built.
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      return new HintLayoutBinding((LinearLayout) rootView, hintTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

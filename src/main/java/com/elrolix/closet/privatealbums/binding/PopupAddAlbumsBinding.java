/*
 * Binds a popup view that holds an EditText and three TextViews under a LinearLayout root passed
 * to bind. bind resolves the four ids in order and casts each to its declared widget type on
 * assignment. If an id is missing, it throws a NullPointerException naming the first one, so it
 * never returns a partly filled holder.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

public final class PopupAddAlbumsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This id must resolve to an EditText or a subclass of it. A plain TextView with this id fails
   * the cast.
   */
  @NonNull
  public final EditText albumNameEt;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView dupNameHintTv;

  private PopupAddAlbumsBinding(@NonNull LinearLayout rootView, @NonNull EditText albumNameEt,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull TextView dupNameHintTv) {
    this.rootView = rootView;
    this.albumNameEt = albumNameEt;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dupNameHintTv = dupNameHintTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddAlbumsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.albumNameEt;
      EditText albumNameEt = rootView.findViewById(id);
      if (albumNameEt == null) {
        break missingId;
      }

      // Other popup bindings also use R.id.cancelBtn, but the lookup is limited to this root, so
      // only this popup's view is found.
      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dupNameHintTv;
      TextView dupNameHintTv = rootView.findViewById(id);
      if (dupNameHintTv == null) {
        break missingId;
      }

      return new PopupAddAlbumsBinding((LinearLayout) rootView, albumNameEt, cancelBtn, confirmBtn,
          dupNameHintTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds three LinearLayout views inside a layout whose root is a ConstraintLayout. There are no
 * inflate methods, so the caller inflates the layout itself and passes the resulting root to bind,
 * which finds each view by id and throws naming the first id not found.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

public final class AlbumOptionsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; bind throws ClassCastException if it is
   * another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout albumSettingsBtn;

  @NonNull
  public final LinearLayout deleteAlbumBtn;

  @NonNull
  public final LinearLayout deleteAlbumLayout;

  private AlbumOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout albumSettingsBtn, @NonNull LinearLayout deleteAlbumBtn,
      @NonNull LinearLayout deleteAlbumLayout) {
    this.rootView = rootView;
    this.albumSettingsBtn = albumSettingsBtn;
    this.deleteAlbumBtn = deleteAlbumBtn;
    this.deleteAlbumLayout = deleteAlbumLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with that view's id in id.
    int id;
    // All three fields share the LinearLayout type, so the ids alone decide which view lands in
    // which field.
    missingId: {
      id = R.id.albumSettingsBtn;
      LinearLayout albumSettingsBtn = rootView.findViewById(id);
      if (albumSettingsBtn == null) {
        break missingId;
      }

      id = R.id.deleteAlbumBtn;
      LinearLayout deleteAlbumBtn = rootView.findViewById(id);
      if (deleteAlbumBtn == null) {
        break missingId;
      }

      id = R.id.deleteAlbumLayout;
      LinearLayout deleteAlbumLayout = rootView.findViewById(id);
      if (deleteAlbumLayout == null) {
        break missingId;
      }

      return new AlbumOptionsBinding((ConstraintLayout) rootView, albumSettingsBtn, deleteAlbumBtn,
          deleteAlbumLayout);
    }
    // Nothing is returned on failure, so callers never hold a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

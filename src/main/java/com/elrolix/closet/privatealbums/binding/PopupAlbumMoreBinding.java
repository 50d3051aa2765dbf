/*
 * Wraps a popup with two LinearLayout entries, albumSelectBtn and albumSettingsBtn, under a
 * LinearLayout root passed to bind. Lookups run in that order, and a holder is built only when
 * both are present. Otherwise bind throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

public final class PopupAlbumMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout albumSelectBtn;

  @NonNull
  public final LinearLayout albumSettingsBtn;

  private PopupAlbumMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout albumSelectBtn, @NonNull LinearLayout albumSettingsBtn) {
    this.rootView = rootView;
    this.albumSelectBtn = albumSelectBtn;
    this.albumSettingsBtn = albumSettingsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAlbumMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.albumSelectBtn;
      // The assignment casts the found view to LinearLayout, so a different widget type under this
      // id throws ClassCastException instead of being skipped.
      LinearLayout albumSelectBtn = rootView.findViewById(id);
      if (albumSelectBtn == null) {
        break missingId;
      }

      id = R.id.albumSettingsBtn;
      LinearLayout albumSettingsBtn = rootView.findViewById(id);
      if (albumSettingsBtn == null) {
        break missingId;
      }

      return new PopupAlbumMoreBinding((LinearLayout) rootView, albumSelectBtn, albumSettingsBtn);
    }
    // Example: if albumSelectBtn is found and albumSettingsBtn is not, id stays at
    // R.id.albumSettingsBtn and the message ends with id/albumSettingsBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a popup whose LinearLayout root holds two LinearLayout entries with ids cameraBtn and
 * galleryBtn. The root is already inflated and is passed to bind, which resolves both ids in order
 * and throws a NullPointerException naming the first one absent.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

public final class PopupAddPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cameraBtn;

  @NonNull
  public final LinearLayout galleryBtn;

  private PopupAddPictureBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cameraBtn,
      @NonNull LinearLayout galleryBtn) {
    this.rootView = rootView;
    this.cameraBtn = cameraBtn;
    this.galleryBtn = galleryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cameraBtn;
      LinearLayout cameraBtn = rootView.findViewById(id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.galleryBtn;
      LinearLayout galleryBtn = rootView.findViewById(id);
      if (galleryBtn == null) {
        break missingId;
      }

      // Both children were found, so the only failure left is a root that is not a LinearLayout,
      // which throws ClassCastException from the cast.
      return new PopupAddPictureBinding((LinearLayout) rootView, cameraBtn, galleryBtn);
    }
    // Reached only through a break, with id left at cameraBtn or galleryBtn, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

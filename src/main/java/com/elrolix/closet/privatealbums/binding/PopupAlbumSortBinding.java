/*
 * Holds two LinearLayout rows, each with a RadioButton, from a popup root passed to bind. bind
 * resolves ascLayout, ascRb, descLayout and descRb in that order. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

public final class PopupAlbumSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each row and its RadioButton are separate fields, so the holder keeps no link between them and
   * callers decide how each pair interacts.
   */
  @NonNull
  public final LinearLayout ascLayout;

  @NonNull
  public final RadioButton ascRb;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final RadioButton descRb;

  private PopupAlbumSortBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ascLayout,
      @NonNull RadioButton ascRb, @NonNull LinearLayout descLayout, @NonNull RadioButton descRb) {
    this.rootView = rootView;
    this.ascLayout = ascLayout;
    this.ascRb = ascRb;
    this.descLayout = descLayout;
    this.descRb = descRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAlbumSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ascLayout;
      LinearLayout ascLayout = rootView.findViewById(id);
      if (ascLayout == null) {
        break missingId;
      }

      id = R.id.ascRb;
      RadioButton ascRb = rootView.findViewById(id);
      if (ascRb == null) {
        break missingId;
      }

      id = R.id.descLayout;
      LinearLayout descLayout = rootView.findViewById(id);
      if (descLayout == null) {
        break missingId;
      }

      // If only descRb is missing, the three earlier lookups succeed and the exception names
      // descRb. If ascLayout is missing, nothing after it is looked up.
      id = R.id.descRb;
      RadioButton descRb = rootView.findViewById(id);
      if (descRb == null) {
        break missingId;
      }

      return new PopupAlbumSortBinding((LinearLayout) rootView, ascLayout, ascRb, descLayout, descRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

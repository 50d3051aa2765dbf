/*
 * Binds a RecyclerView and a LinearLayout from a caller-inflated view whose root is a
 * LinearLayout; bind finds both by id and throws naming the first missing one.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

public final class AlbumsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.mRecyclerView; it must be the androidx RecyclerView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LinearLayout newAlbumsBtn;

  private AlbumsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecyclerView,
      @NonNull LinearLayout newAlbumsBtn) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.newAlbumsBtn = newAlbumsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There are no inflate overloads here, so the caller must inflate the layout first and pass its
   * root.
   */
  @NonNull
  public static AlbumsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with that view's id in id.
    int id;
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.newAlbumsBtn;
      LinearLayout newAlbumsBtn = rootView.findViewById(id);
      if (newAlbumsBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AlbumsBinding((LinearLayout) rootView, mRecyclerView, newAlbumsBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

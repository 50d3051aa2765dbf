/*
 * Holds references to a RecyclerView, a RelativeLayout with its dot view, and an ImageView, all
 * from a view tree inflated elsewhere. The only way to build one is bind, which takes an existing
 * root. bind checks the four ids in field order and throws a NullPointerException naming the first
 * absent id, so callers get either a complete holder or none.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rubbishBtn;

  @NonNull
  public final View rubbishDot;

  @NonNull
  public final ImageView sortBtn;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rubbishBtn, @NonNull View rubbishDot, @NonNull ImageView sortBtn) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rubbishBtn = rubbishBtn;
    this.rubbishDot = rubbishDot;
    this.sortBtn = sortBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findViewById matches rootView itself as well as its descendants, and the result is cast to
      // RecyclerView on assignment.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rubbishBtn;
      RelativeLayout rubbishBtn = rootView.findViewById(id);
      if (rubbishBtn == null) {
        break missingId;
      }

      id = R.id.rubbishDot;
      View rubbishDot = rootView.findViewById(id);
      if (rubbishDot == null) {
        break missingId;
      }

      // Example: if rubbishDot and sortBtn are both absent, the break at rubbishDot leaves id set
      // to R.id.rubbishDot, so only that name reaches the message.
      id = R.id.sortBtn;
      ImageView sortBtn = rootView.findViewById(id);
      if (sortBtn == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, recyclerView, rubbishBtn, rubbishDot,
          sortBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds four views of the activity_album_cover layout under a LinearLayout root: a RelativeLayout,
 * a Switch, a RecyclerView and a Toolbar. inflate creates the layout detached, attaches it by hand
 * if asked, and passes its root to bind, which looks each view up by id and throws naming the
 * first one missing.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

public final class AlbumCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adView;

  /**
   * This is the framework android.widget.Switch, not an appcompat or Material switch; the layout
   * must use that class or a subclass.
   */
  @NonNull
  public final Switch customCoverSw;

  @NonNull
  public final RecyclerView defaultCoverRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private AlbumCoverBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adView,
      @NonNull Switch customCoverSw, @NonNull RecyclerView defaultCoverRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.customCoverSw = customCoverSw;
    this.defaultCoverRecyclerView = defaultCoverRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is activity_album_cover, so this binding works only while that file
    // keeps these four ids and a LinearLayout root.
    View root = inflater.inflate(R.layout.activity_album_cover, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumCoverBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with that view's id in id.
    int id;
    // The lookup order decides which id is reported when several are missing.
    missingId: {
      id = R.id.adView;
      RelativeLayout adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.customCoverSw;
      Switch customCoverSw = rootView.findViewById(id);
      if (customCoverSw == null) {
        break missingId;
      }

      id = R.id.defaultCoverRecyclerView;
      RecyclerView defaultCoverRecyclerView = rootView.findViewById(id);
      if (defaultCoverRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new AlbumCoverBinding((LinearLayout) rootView, adView, customCoverSw,
          defaultCoverRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

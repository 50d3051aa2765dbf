/*
 * Gives typed, non-null access to the twenty-seven views of the activity_album layout, gathered in
 * one pass. inflate builds the layout and passes its root to bind; bind looks up each view by id
 * in a fixed order, stores them through the private constructor, and throws naming the first id
 * not found. Because the constructor is reached only after every lookup succeeds, callers can read
 * any public field without a null check, and the references never change after construction.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elrolix.closet.privatealbums.R;

public final class ActivityAlbumBinding implements ViewBinding {
  /**
   * Top of the inflated layout, kept private and handed out through getRoot so the activity can
   * pass it to setContentView.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so a reference read from it
   * stays the same for this binding's life.
   */
  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final LinearLayout addPictureBtn;

  @NonNull
  public final ImageView addPictureIv;

  @NonNull
  public final View albumCoverMaskView;

  @NonNull
  public final LinearLayout albumSelectBottomLayout;

  @NonNull
  public final LinearLayout albumUnSelectBottomLayout;

  @NonNull
  public final ImageView allSelectBtn;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout arrangementBtn;

  @NonNull
  public final ImageView arrangementIv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView coverBg;

  @NonNull
  public final ImageView defaultCoverIv;

  @NonNull
  public final LinearLayout defaultCoverLl;

  @NonNull
  public final LinearLayout deleteBtn;

  @NonNull
  public final LinearLayout exportBtn;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout noPictureLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectCountTv;

  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final LinearLayout sortBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final LinearLayout transferBtn;

  /**
   * Private, so bind is the only way to build one, and bind calls it only after all twenty-seven
   * lookups return non-null.
   */
  private ActivityAlbumBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout adView,
      @NonNull LinearLayout addPictureBtn, @NonNull ImageView addPictureIv,
      @NonNull View albumCoverMaskView, @NonNull LinearLayout albumSelectBottomLayout,
      @NonNull LinearLayout albumUnSelectBottomLayout, @NonNull ImageView allSelectBtn,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout arrangementBtn,
      @NonNull ImageView arrangementIv, @NonNull TextView countTv, @NonNull ImageView coverBg,
      @NonNull ImageView defaultCoverIv, @NonNull LinearLayout defaultCoverLl,
      @NonNull LinearLayout deleteBtn, @NonNull LinearLayout exportBtn,
      @NonNull LinearLayout moreBtn, @NonNull ImageView moreIv, @NonNull TextView nameTv,
      @NonNull LinearLayout noPictureLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView selectCountTv, @NonNull LinearLayout shareBtn,
      @NonNull LinearLayout sortBtn, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull LinearLayout transferBtn) {
    // The assignments only store references; no listener or state is set up, so the binding does
    // nothing until the caller configures the views.
    this.rootView = rootView;
    this.adView = adView;
    this.addPictureBtn = addPictureBtn;
    this.addPictureIv = addPictureIv;
    this.albumCoverMaskView = albumCoverMaskView;
    this.albumSelectBottomLayout = albumSelectBottomLayout;
    this.albumUnSelectBottomLayout = albumUnSelectBottomLayout;
    this.allSelectBtn = allSelectBtn;
    this.appBarLayout = appBarLayout;
    this.arrangementBtn = arrangementBtn;
    this.arrangementIv = arrangementIv;
    this.countTv = countTv;
    this.coverBg = coverBg;
    this.defaultCoverIv = defaultCoverIv;
    this.defaultCoverLl = defaultCoverLl;
    this.deleteBtn = deleteBtn;
    this.exportBtn = exportBtn;
    this.moreBtn = moreBtn;
    this.moreIv = moreIv;
    this.nameTv = nameTv;
    this.noPictureLayout = noPictureLayout;
    this.recyclerView = recyclerView;
    this.selectCountTv = selectCountTv;
    this.shareBtn = shareBtn;
    this.sortBtn = sortBtn;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.transferBtn = transferBtn;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate: there is no parent to supply layout params, and nothing is
   * attached.
   */
  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes parent only so its layout params are applied, but always inflates detached; attaching
    // is done below so bind receives the layout root itself rather than the parent that inflate
    // returns when attaching.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with that view's id in id.
    int id;
    // Lookups run in field order, so when several views are missing only the first in this order
    // is reported. findViewById searches rootView and its descendants and, for duplicate ids,
    // returns the first match it meets.
    missingId: {
      id = R.id.adView;
      // findViewById is generic, so a view found under this id but of another class throws
      // ClassCastException at this assignment rather than the missing-view exception.
      RelativeLayout adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.addPictureBtn;
      LinearLayout addPictureBtn = rootView.findViewById(id);
      if (addPictureBtn == null) {
        break missingId;
      }

      id = R.id.addPictureIv;
      ImageView addPictureIv = rootView.findViewById(id);
      if (addPictureIv == null) {
        break missingId;
      }

      id = R.id.albumCoverMaskView;
      // Typed as plain View, so any widget class under this id passes this step.
      View albumCoverMaskView = rootView.findViewById(id);
      if (albumCoverMaskView == null) {
        break missingId;
      }

      id = R.id.albumSelectBottomLayout;
      LinearLayout albumSelectBottomLayout = rootView.findViewById(id);
      if (albumSelectBottomLayout == null) {
        break missingId;
      }

      id = R.id.albumUnSelectBottomLayout;
      LinearLayout albumUnSelectBottomLayout = rootView.findViewById(id);
      if (albumUnSelectBottomLayout == null) {
        break missingId;
      }

      id = R.id.allSelectBtn;
      ImageView allSelectBtn = rootView.findViewById(id);
      if (allSelectBtn == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      // AppBarLayout and, further down, CollapsingToolbarLayout come from the Material components
      // library, so the layout must use those classes or subclasses.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.arrangementBtn;
      LinearLayout arrangementBtn = rootView.findViewById(id);
      if (arrangementBtn == null) {
        break missingId;
      }

      id = R.id.arrangementIv;
      ImageView arrangementIv = rootView.findViewById(id);
      if (arrangementIv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.coverBg;
      ImageView coverBg = rootView.findViewById(id);
      if (coverBg == null) {
        break missingId;
      }

      id = R.id.defaultCoverIv;
      ImageView defaultCoverIv = rootView.findViewById(id);
      if (defaultCoverIv == null) {
        break missingId;
      }

      id = R.id.defaultCoverLl;
      LinearLayout defaultCoverLl = rootView.findViewById(id);
      if (defaultCoverLl == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      LinearLayout deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.exportBtn;
      LinearLayout exportBtn = rootView.findViewById(id);
      if (exportBtn == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      LinearLayout moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = rootView.findViewById(id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noPictureLayout;
      LinearLayout noPictureLayout = rootView.findViewById(id);
      if (noPictureLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Must be the androidx RecyclerView or a subclass for the assignment to succeed.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      TextView selectCountTv = rootView.findViewById(id);
      if (selectCountTv == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      LinearLayout shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.sortBtn;
      LinearLayout sortBtn = rootView.findViewById(id);
      if (sortBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the appcompat Toolbar, not android.widget.Toolbar; a framework Toolbar under this
      // id would fail the cast.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.transferBtn;
      LinearLayout transferBtn = rootView.findViewById(id);
      if (transferBtn == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so reordering them would still compile but
      // store views in the wrong fields; the root cast throws ClassCastException if the layout
      // root is not a FrameLayout.
      return new ActivityAlbumBinding((FrameLayout) rootView, adView, addPictureBtn, addPictureIv,
          albumCoverMaskView, albumSelectBottomLayout, albumUnSelectBottomLayout, allSelectBtn,
          appBarLayout, arrangementBtn, arrangementIv, countTv, coverBg, defaultCoverIv,
          defaultCoverLl, deleteBtn, exportBtn, moreBtn, moreIv, nameTv, noPictureLayout,
          recyclerView, selectCountTv, shareBtn, sortBtn, toolbar, toolbarLayout, transferBtn);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name, for
    // example one ending in id/transferBtn when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure, so a half-filled binding never reaches callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

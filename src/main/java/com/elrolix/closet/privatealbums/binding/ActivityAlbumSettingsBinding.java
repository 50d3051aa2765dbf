/*
 * Collects eight views of the activity_album_settings layout, among them an EditText, a CardView
 * and an appcompat Toolbar, so a screen can reach them without repeated lookups. inflate builds
 * the layout and hands its root to bind, which finds each view by id in field order and builds the
 * binding through the private constructor, or else throws naming the first id it could not find.
 * Every public field is final and non-null once an instance exists.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

public final class ActivityAlbumSettingsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, which bind requires the layout root to be.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final ImageView albumSettingsCoverIv;

  @NonNull
  public final ImageView albumSettingsDefaultCoverIv;

  @NonNull
  public final RelativeLayout albumSettingsDefaultRl;

  @NonNull
  public final TextView albumSettingsNameErrorHintTv;

  @NonNull
  public final EditText albumSettingsNameEt;

  @NonNull
  public final CardView changeCoverBtn;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAlbumSettingsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adView,
      @NonNull ImageView albumSettingsCoverIv, @NonNull ImageView albumSettingsDefaultCoverIv,
      @NonNull RelativeLayout albumSettingsDefaultRl,
      @NonNull TextView albumSettingsNameErrorHintTv, @NonNull EditText albumSettingsNameEt,
      @NonNull CardView changeCoverBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.albumSettingsCoverIv = albumSettingsCoverIv;
    this.albumSettingsDefaultCoverIv = albumSettingsDefaultCoverIv;
    this.albumSettingsDefaultRl = albumSettingsDefaultRl;
    this.albumSettingsNameErrorHintTv = albumSettingsNameErrorHintTv;
    this.albumSettingsNameEt = albumSettingsNameEt;
    this.changeCoverBtn = changeCoverBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent only supplies layout params and
    // bind gets the layout root rather than the parent; if attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_album_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with that view's id in id.
    int id;
    missingId: {
      id = R.id.adView;
      // Lookups stop at the first null, so only one missing id is reported even when several are
      // absent.
      RelativeLayout adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.albumSettingsCoverIv;
      ImageView albumSettingsCoverIv = rootView.findViewById(id);
      if (albumSettingsCoverIv == null) {
        break missingId;
      }

      id = R.id.albumSettingsDefaultCoverIv;
      ImageView albumSettingsDefaultCoverIv = rootView.findViewById(id);
      if (albumSettingsDefaultCoverIv == null) {
        break missingId;
      }

      id = R.id.albumSettingsDefaultRl;
      RelativeLayout albumSettingsDefaultRl = rootView.findViewById(id);
      if (albumSettingsDefaultRl == null) {
        break missingId;
      }

      id = R.id.albumSettingsNameErrorHintTv;
      TextView albumSettingsNameErrorHintTv = rootView.findViewById(id);
      if (albumSettingsNameErrorHintTv == null) {
        break missingId;
      }

      id = R.id.albumSettingsNameEt;
      // Must be an EditText or a subclass; another view class under this id throws
      // ClassCastException at this assignment.
      EditText albumSettingsNameEt = rootView.findViewById(id);
      if (albumSettingsNameEt == null) {
        break missingId;
      }

      id = R.id.changeCoverBtn;
      // CardView comes from the androidx cardview library; the layout must use that class or a
      // subclass.
      CardView changeCoverBtn = rootView.findViewById(id);
      if (changeCoverBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a LinearLayout.
      return new ActivityAlbumSettingsBinding((LinearLayout) rootView, adView, albumSettingsCoverIv,
          albumSettingsDefaultCoverIv, albumSettingsDefaultRl, albumSettingsNameErrorHintTv,
          albumSettingsNameEt, changeCoverBtn, toolbar);
    }
    // getResourceName returns the full package:type/entry form of the id, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

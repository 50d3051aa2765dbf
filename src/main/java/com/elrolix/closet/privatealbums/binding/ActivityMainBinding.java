/*
 * Holds typed references to the activity_main views under a FrameLayout root: an add-album button
 * and layout, a BottomNavigationView, a ViewPager, a background image and a LinearLayout
 * mainLottie. inflate creates the layout and calls bind. bind resolves six ids in order and throws
 * NullPointerException with the resource name of the first one missing.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elrolix.closet.privatealbums.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addAlbumsBtn;

  @NonNull
  public final LinearLayout addAlbumsLayout;

  /**
   * The field is named after the layout id mBottomNavigationView.
   */
  @NonNull
  public final BottomNavigationView mBottomNavigationView;

  @NonNull
  public final FrameLayout mFrameLayout;

  /**
   * The field is named after the layout id mViewPager.
   */
  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final ImageView mainBg;

  @NonNull
  public final LinearLayout mainLottie;

  /**
   * Parameter names differ from the fields they fill: bottomNavigationView goes to
   * mBottomNavigationView, container to mFrameLayout and viewPager to mViewPager.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView addAlbumsBtn,
      @NonNull LinearLayout addAlbumsLayout,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull FrameLayout container,
      @NonNull ViewPager viewPager, @NonNull ImageView mainBg, @NonNull LinearLayout mainLottie) {
    this.rootView = rootView;
    this.addAlbumsBtn = addAlbumsBtn;
    this.addAlbumsLayout = addAlbumsLayout;
    this.mBottomNavigationView = bottomNavigationView;
    this.mFrameLayout = container;
    this.mViewPager = viewPager;
    this.mainBg = mainBg;
    this.mainLottie = mainLottie;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the FrameLayout root. When attachToParent is true,
    // the root is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.addAlbumsBtn;
      ImageView addAlbumsBtn = rootView.findViewById(id);
      if (addAlbumsBtn == null) {
        break missingId;
      }

      id = R.id.addAlbumsLayout;
      LinearLayout addAlbumsLayout = rootView.findViewById(id);
      if (addAlbumsLayout == null) {
        break missingId;
      }

      id = R.id.mBottomNavigationView;
      // findViewById casts its result to the declared type, so a view carrying this id but of
      // another class throws ClassCastException instead of reaching the null check.
      BottomNavigationView bottomNavigationView = rootView.findViewById(id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // The container is the root view itself.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.mViewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.mainBg;
      ImageView mainBg = rootView.findViewById(id);
      if (mainBg == null) {
        break missingId;
      }

      id = R.id.mainLottie;
      LinearLayout mainLottie = rootView.findViewById(id);
      if (mainLottie == null) {
        break missingId;
      }

      // container fills both the rootView and container slots, so getRoot and mFrameLayout return the
      // same view.
      return new ActivityMainBinding(container, addAlbumsBtn, addAlbumsLayout,
          bottomNavigationView, container, viewPager, mainBg, mainLottie);
    }
    // Reached only through a break. For example, if mainBg is absent, the four earlier views were
    // found and the message names the mainBg id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

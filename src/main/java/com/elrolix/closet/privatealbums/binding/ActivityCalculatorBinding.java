/*
 * Binds the activity_calculator layout to typed fields: an image button, two text views and a
 * RecyclerView under a LinearLayout root. inflate always delegates to bind, and bind can also be
 * called on a view that was inflated elsewhere. Lookups run in field order and stop at the first
 * id not found, and that id's resource name goes into a NullPointerException message.
 */
package com.elrolix.closet.privatealbums.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrolix.closet.privatealbums.R;

public final class ActivityCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calculatorBtn;

  @NonNull
  public final TextView inputTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTv;

  private ActivityCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView calculatorBtn, @NonNull TextView inputTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView textTv) {
    this.rootView = rootView;
    this.calculatorBtn = calculatorBtn;
    this.inputTv = inputTv;
    this.recyclerView = recyclerView;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached so that bind gets the layout's own root. When attachToParent is
    // true, the root is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.calculatorBtn;
      ImageView calculatorBtn = rootView.findViewById(id);
      if (calculatorBtn == null) {
        break missingId;
      }

      id = R.id.inputTv;
      TextView inputTv = rootView.findViewById(id);
      if (inputTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textTv;
      TextView textTv = rootView.findViewById(id);
      if (textTv == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityCalculatorBinding((LinearLayout) rootView, calculatorBtn, inputTv,
          recyclerView, textTv);
    }
    // getResourceName gives the id in package:type/entry form, so a missing textTv, for example,
    // yields a message ending in id/textTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

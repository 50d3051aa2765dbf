/*
 * Exposes the activity_lock_pin_code views as typed fields: a prompt text view, a delete button,
 * four dot views inside a dot layout, a RecyclerView and a verification image, all under a
 * LinearLayout root that also fills the container field. inflate creates the layout and calls
 * bind, and bind can also wrap a view that is already inflated. bind resolves nine ids in a fixed
 * order and throws a NullPointerException naming the first one missing, so it never returns a
 * partly built binding.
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

public final class ActivityLockPinCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createPinTv;

  @NonNull
  public final ImageView deleteBtn;

  /**
   * dot1 to dot4 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot4;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView verifyPinImageView;

  /**
   * bind passes the same object for rootView and container, so getRoot and container return one
   * view.
   */
  private ActivityLockPinCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView createPinTv,
      @NonNull ImageView deleteBtn, @NonNull View dot1, @NonNull View dot2, @NonNull View dot3,
      @NonNull View dot4, @NonNull LinearLayout dotLayout, @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerView, @NonNull ImageView verifyPinImageView) {
    this.rootView = rootView;
    this.createPinTv = createPinTv;
    this.deleteBtn = deleteBtn;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dotLayout = dotLayout;
    this.container = container;
    this.recyclerView = recyclerView;
    this.verifyPinImageView = verifyPinImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root. When attachToParent is true,
    // the root is added to parent here, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_lock_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockPinCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.createPinTv;
      TextView createPinTv = rootView.findViewById(id);
      if (createPinTv == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.dot1;
      View dot1 = rootView.findViewById(id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = rootView.findViewById(id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = rootView.findViewById(id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      View dot4 = rootView.findViewById(id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.dotLayout;
      LinearLayout dotLayout = rootView.findViewById(id);
      if (dotLayout == null) {
        break missingId;
      }

      // The container is the root view itself.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.verifyPinImageView;
      ImageView verifyPinImageView = rootView.findViewById(id);
      if (verifyPinImageView == null) {
        break missingId;
      }

      return new ActivityLockPinCodeBinding(container, createPinTv, deleteBtn, dot1,
          dot2, dot3, dot4, dotLayout, container, recyclerView, verifyPinImageView);
    }
    // For example, if dot3 is absent, then dot1 and dot2 were found and id still holds R.id.dot3.
    // Its resource name, in package:id/dot3 form, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

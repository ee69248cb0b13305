/*
 * Binds the sign_in_item layout: a LinearLayout root with day_points and day_tv TextViews, a
 * root_layout LinearLayout and a state view. inflate builds the tree and passes its root to bind.
 * bind resolves the four children in that order and either returns an instance holding them or
 * throws with the first missing ID's resource name.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class SignInItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayPoints;

  @NonNull
  public final TextView dayTv;

  /**
   * Found through findChildViewById, which searches only views below the root, so root_layout must
   * be on a descendant rather than on the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Declared as plain View, so any view class under state is accepted.
   */
  @NonNull
  public final View state;

  private SignInItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dayPoints,
      @NonNull TextView dayTv, @NonNull LinearLayout rootLayout, @NonNull View state) {
    this.rootView = rootView;
    this.dayPoints = dayPoints;
    this.dayTv = dayTv;
    this.rootLayout = rootLayout;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent contributes only layout parameters; attaching needs
    // a non-null parent and happens on the next lines.
    View root = inflater.inflate(R.layout.sign_in_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource ID.
    int id;
    missingId: {
      id = R.id.day_points;
      TextView dayPoints = ViewBindings.findChildViewById(rootView, id);
      if (dayPoints == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.state;
      View state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The cast requires sign_in_item's root element itself to be a LinearLayout, separate from
      // the rootLayout child.
      return new SignInItemBinding((LinearLayout) rootView, dayPoints, dayTv, rootLayout, state);
    }
    // id still holds the ID of the lookup that returned null; if only state is missing, the
    // message names state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

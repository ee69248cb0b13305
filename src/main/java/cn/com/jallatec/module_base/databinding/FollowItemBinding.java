/*
 * Binds the follow_item layout to six required child views under a ConstraintLayout root: two
 * ImageViews, a nested ConstraintLayout and three TextViews. inflate builds the tree and passes
 * its root to bind. bind looks the ids up in a fixed order, stops at the first one it cannot find
 * and throws a NullPointerException naming it. When all six exist, the private constructor stores
 * them as final fields, and getRoot hands back the root.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class FollowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView followIcon;

  /**
   * A ConstraintLayout found inside the root, separate from rootView itself. bind requires the
   * view under follow_layout to be this class, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout followLayout;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView profile;

  private FollowItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView followIcon, @NonNull ConstraintLayout followLayout,
      @NonNull TextView followTv, @NonNull TextView name, @NonNull TextView profile) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.followIcon = followIcon;
    this.followLayout = followLayout;
    this.followTv = followTv;
    this.name = name;
    this.profile = profile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it after
   * inflating.
   */
  @NonNull
  public static FollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.follow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Order decides what gets reported. For example, if avatar and follow_icon are found but
    // neither follow_layout nor name exists, the error names follow_layout and the later ids are
    // never searched.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.follow_icon;
      ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      ConstraintLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile;
      TextView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must also be a ConstraintLayout for
      // the cast to pass.
      return new FollowItemBinding((ConstraintLayout) rootView, avatar, followIcon, followLayout,
          followTv, name, profile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

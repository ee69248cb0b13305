/*
 * Binds the fence_list_item layout to its two required children under a ConstraintLayout root: a
 * TextView under fence_name and the module's SwitchButton under fence_switch. inflate builds the
 * tree and calls bind, which checks fence_name before fence_switch. bind throws a
 * NullPointerException naming the first id it cannot find; when both are present, the private
 * constructor stores them as final fields.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;
import cn.com.jallatec.module_base.widget.SwitchButton;

public final class FenceListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fenceName;

  @NonNull
  public final SwitchButton fenceSwitch;

  private FenceListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fenceName,
      @NonNull SwitchButton fenceSwitch) {
    this.rootView = rootView;
    this.fenceName = fenceName;
    this.fenceSwitch = fenceSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true the root is added to parent below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fence_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.fence_name;
      TextView fenceName = ViewBindings.findChildViewById(rootView, id);
      if (fenceName == null) {
        break missingId;
      }

      id = R.id.fence_switch;
      // Must be a SwitchButton or subclass; a different view class under this id throws
      // ClassCastException here instead of the missing-view error.
      SwitchButton fenceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fenceSwitch == null) {
        break missingId;
      }

      // Both views were found at this point, but the ConstraintLayout cast still throws
      // ClassCastException if rootView is another view type.
      return new FenceListItemBinding((ConstraintLayout) rootView, fenceName, fenceSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

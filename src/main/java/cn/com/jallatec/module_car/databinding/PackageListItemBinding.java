/*
 * Binds one package_list_item row to typed fields: an inner LinearLayout and three TextViews under
 * a ConstraintLayout root. inflate builds the row and passes its root to bind. bind finds each
 * child by ID in order and returns an instance only when all four exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first one missing.
 */
package cn.com.jallatec.module_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_car.R;

public final class PackageListItemBinding implements ViewBinding {
  /**
   * The row's root, which is a ConstraintLayout here rather than the LinearLayout used by most
   * other bindings in this package.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llInnerContainer;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelect;

  /**
   * Reached only from bind after every lookup has succeeded, so all four fields are non-null.
   */
  private PackageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llInnerContainer, @NonNull TextView tvAmount, @NonNull TextView tvName,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.llInnerContainer = llInnerContainer;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the row layout parameters that fit that container,
    // while attachment is left to the lines below so bind still receives the row root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.package_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id left at the
    // failed lookup.
    missingId: {
      // Unlike the other IDs, this one is camel case, and it is looked up exactly as written.
      id = R.id.llInnerContainer;
      LinearLayout llInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInnerContainer == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException if the row's root is not a ConstraintLayout.
      return new PackageListItemBinding((ConstraintLayout) rootView, llInnerContainer, tvAmount,
          tvName, tvSelect);
    }
    // With both tv_name and tv_select absent, the message names tv_name, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

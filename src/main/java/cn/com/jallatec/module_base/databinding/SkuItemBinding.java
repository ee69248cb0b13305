/*
 * Wraps an inflated sku_item layout, whose root must be a LinearLayout, around its single child
 * TextView. inflate leads to bind, which needs only one lookup, so it tests that lookup directly
 * without a labelled block. It throws a NullPointerException naming sku_item when that view is
 * missing.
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

public final class SkuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView skuItem;

  private SkuItemBinding(@NonNull LinearLayout rootView, @NonNull TextView skuItem) {
    this.rootView = rootView;
    this.skuItem = skuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added with
   * parent.addView after inflation with attachToRoot false.
   */
  @NonNull
  public static SkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sku_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuItemBinding bind(@NonNull View rootView) {
    int id = R.id.sku_item;
    TextView skuItem = ViewBindings.findChildViewById(rootView, id);
    if (skuItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException when the bound root is not a LinearLayout.
    return new SkuItemBinding((LinearLayout) rootView, skuItem);
  }
}

/*
 * Binds the two id-bearing children of the mall_cart_shop_root_item layout to final fields under a
 * LinearLayout root. inflate builds the tree and hands its root to bind, which looks up check_box
 * and then shop_name. Only after both are found does bind call the private constructor, so a
 * returned instance never has a null field. The first id not found is reported in a
 * NullPointerException.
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

/** @noinspection deprecation*/
public final class MallCartShopRootItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View checkBox;

  @NonNull
  public final TextView shopName;

  private MallCartShopRootItemBinding(@NonNull LinearLayout rootView, @NonNull View checkBox,
      @NonNull TextView shopName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallCartShopRootItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallCartShopRootItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's own LinearLayout for bind; attaching, if
    // asked, is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_cart_shop_root_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallCartShopRootItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.check_box;
      View checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      return new MallCartShopRootItemBinding((LinearLayout) rootView, checkBox, shopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

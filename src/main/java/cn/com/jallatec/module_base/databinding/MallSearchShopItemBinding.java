/*
 * Binds the mall_search_shop_item layout, whose LinearLayout root carries a shop icon, a name, a
 * time, an enter action text and a GridLayout of pictures. Either inflate overload produces the
 * root and passes it to bind. bind can also wrap a root that was inflated elsewhere. Five lookups
 * run in a fixed order, and the constructor is reached only when all of them succeed.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class MallSearchShopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionEnter;

  @NonNull
  public final GridLayout picContent;

  @NonNull
  public final ImageView shopIcon;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView shopTime;

  private MallSearchShopItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionEnter, @NonNull GridLayout picContent, @NonNull ImageView shopIcon,
      @NonNull TextView shopName, @NonNull TextView shopTime) {
    this.rootView = rootView;
    this.actionEnter = actionEnter;
    this.picContent = picContent;
    this.shopIcon = shopIcon;
    this.shopName = shopName;
    this.shopTime = shopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallSearchShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width, layout_height and other layout_* values are not
    // turned into LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallSearchShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the layout root as the return value even when attaching, because attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.mall_search_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallSearchShopItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The order is action_enter, pic_content, shop_icon, shop_name, shop_time. For example, if
    // shop_icon and shop_time are both absent, the message names shop_icon.
    missingId: {
      id = R.id.action_enter;
      TextView actionEnter = ViewBindings.findChildViewById(rootView, id);
      if (actionEnter == null) {
        break missingId;
      }

      id = R.id.pic_content;
      // The result is cast to GridLayout at this assignment, so a view with this id but of another
      // type throws ClassCastException instead of being reported as missing.
      GridLayout picContent = ViewBindings.findChildViewById(rootView, id);
      if (picContent == null) {
        break missingId;
      }

      id = R.id.shop_icon;
      ImageView shopIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopIcon == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shop_time;
      TextView shopTime = ViewBindings.findChildViewById(rootView, id);
      if (shopTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MallSearchShopItemBinding((LinearLayout) rootView, actionEnter, picContent,
          shopIcon, shopName, shopTime);
    }
    // Only the first missing id reaches the message, as the resource name rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

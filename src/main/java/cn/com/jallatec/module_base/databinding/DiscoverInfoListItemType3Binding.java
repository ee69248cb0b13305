/*
 * Binds the discover_info_list_item_type3 layout to three typed references: a RelativeLayout and a
 * TextView beside a nested RecyclerView. inflate builds the tree and passes it to bind. bind looks
 * up rl_category_title, rv_type3 and tv_category_title in that order and creates the holder only
 * if all are present. Otherwise it throws, naming the first absent id.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class DiscoverInfoListItemType3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlCategoryTitle;

  @NonNull
  public final RecyclerView rvType3;

  @NonNull
  public final TextView tvCategoryTitle;

  private DiscoverInfoListItemType3Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlCategoryTitle, @NonNull RecyclerView rvType3,
      @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.rlCategoryTitle = rlCategoryTitle;
    this.rvType3 = rvType3;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverInfoListItemType3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout width and height attributes have no container to build
    // params from. Use the three-argument form when the row will live in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverInfoListItemType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_info_list_item_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverInfoListItemType3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.rl_category_title;
      RelativeLayout rlCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCategoryTitle == null) {
        break missingId;
      }

      id = R.id.rv_type3;
      RecyclerView rvType3 = ViewBindings.findChildViewById(rootView, id);
      if (rvType3 == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. A different root type
      // raises ClassCastException here, even after every child lookup has passed.
      return new DiscoverInfoListItemType3Binding((ConstraintLayout) rootView, rlCategoryTitle,
          rvType3, tvCategoryTitle);
    }
    // Example: if rl_category_title is found but rv_type3 is not, the loop stops there. The
    // message names rv_type3, and tv_category_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

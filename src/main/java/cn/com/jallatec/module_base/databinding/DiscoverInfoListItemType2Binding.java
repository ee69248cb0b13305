/*
 * Holds direct references to the views of the discover_info_list_item_type2 layout, so callers
 * skip repeated id lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind resolves the six required children in a fixed order and builds the immutable holder only
 * when every one is found. Callers then reach the top of the tree through getRoot.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class DiscoverInfoListItemType2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgDecs;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RelativeLayout rlCategoryTitle;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvDecs;

  @NonNull
  public final TextView tvTitle;

  private DiscoverInfoListItemType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgDecs, @NonNull ImageView ivPic,
      @NonNull RelativeLayout rlCategoryTitle, @NonNull TextView tvCategoryTitle,
      @NonNull TextView tvDecs, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgDecs = bgDecs;
    this.ivPic = ivPic;
    this.rlCategoryTitle = rlCategoryTitle;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvDecs = tvDecs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverInfoListItemType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverInfoListItemType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than parent,
    // which is what bind needs. Passing parent still lets the root's layout params be built for
    // that container.
    View root = inflater.inflate(R.layout.discover_info_list_item_type2, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverInfoListItemType2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Control leaves this labeled block only through a break. When all six lookups succeed, the
    // return inside the block runs and the throw below is never reached.
    missingId: {
      id = R.id.bg_decs;
      ImageView bgDecs = ViewBindings.findChildViewById(rootView, id);
      if (bgDecs == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rl_category_title;
      RelativeLayout rlCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_decs;
      TextView tvDecs = ViewBindings.findChildViewById(rootView, id);
      if (tvDecs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DiscoverInfoListItemType2Binding((ConstraintLayout) rootView, bgDecs, ivPic,
          rlCategoryTitle, tvCategoryTitle, tvDecs, tvTitle);
    }
    // Example: if bg_decs, iv_pic, rl_category_title and tv_category_title are found but tv_decs
    // is not, id still holds R.id.tv_decs. getResourceName turns it into a name of the form
    // package:id/tv_decs, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

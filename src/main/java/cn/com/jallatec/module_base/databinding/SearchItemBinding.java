/*
 * Wraps the search_item layout, a LinearLayout whose single TextView child is exposed as skuItem.
 * inflate builds the view tree and hands it to bind; bind can also be used on a view inflated
 * elsewhere, and it throws if the TextView is not found.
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

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView skuItem;

  private SearchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView skuItem) {
    this.rootView = rootView;
    this.skuItem = skuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is returned detached, without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.sku_item;
      // id is set before each lookup so that, after the break, it still holds the id of the view
      // that was not found.
      TextView skuItem = ViewBindings.findChildViewById(rootView, id);
      if (skuItem == null) {
        break missingId;
      }

      return new SearchItemBinding((LinearLayout) rootView, skuItem);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

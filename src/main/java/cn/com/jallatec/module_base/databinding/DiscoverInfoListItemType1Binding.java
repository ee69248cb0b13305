/*
 * Binds a list-item layout whose only named child is a nested RecyclerView, under a
 * ConstraintLayout root. inflate builds the item and delegates to bind, which finds the inner list
 * by ID and throws if it is absent.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

/**
 * A view binding class for the layout file {@code discover_info_list_item_type1.xml}.
 */
public final class DiscoverInfoListItemType1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested list inside an item; its adapter and layout manager are left to the caller and are
   * not set by this binding.
   */
  @NonNull
  public final RecyclerView rvType1;

  private DiscoverInfoListItemType1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvType1) {
    this.rootView = rootView;
    this.rvType1 = rvType1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverInfoListItemType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverInfoListItemType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the item its layout parameters while attach stays false; adding it is left to
    // the flag below.
    View root = inflater.inflate(R.layout.discover_info_list_item_type1, parent, false);
    if (attachToParent) {
      // addView on a null parent, reached when attachToParent is true and parent is null, throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverInfoListItemType1Binding bind(@NonNull View rootView) {
    // On a missing child view, leave the block and report its resource name.
    int id;
    // With a single lookup, leaving the block can only mean rv_type1 was missing.
    missingId: {
      id = R.id.rv_type1;
      RecyclerView rvType1 = ViewBindings.findChildViewById(rootView, id);
      if (rvType1 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new DiscoverInfoListItemType1Binding((ConstraintLayout) rootView, rvType1);
    }
    // The message ends in id/rv_type1, the resource name of the missing inner list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

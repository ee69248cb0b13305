/*
 * Binds the map_search_list_item2 layout, whose root is a RelativeLayout holding one required
 * TextView with the ID keywords. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up that child, throws if it is absent, and otherwise wraps the root and the
 * TextView in an object whose fields cannot change. Callers read keywords directly and use getRoot
 * as the item's view.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class MapSearchListItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView keywords;

  private MapSearchListItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView keywords) {
    this.rootView = rootView;
    this.keywords = keywords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attachToRoot
    // stays false, so the inflater returns the layout's own root. Attaching happens below and only
    // on request, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.map_search_list_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchListItem2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.keywords;
      TextView keywords = ViewBindings.findChildViewById(rootView, id);
      if (keywords == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new MapSearchListItem2Binding((RelativeLayout) rootView, keywords);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view,
    // ending in id/keywords when that TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout-rooted screen that holds a single FragmentContainerView, so fragment
 * content is placed inside it rather than in the binding. Both inflate paths end in bind. bind
 * needs that one container, so it has only one lookup and only one possible error.
 */
package cn.com.jallatec.module_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_info.R;

public final class OrderSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView navMapMain;

  private OrderSearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView navMapMain) {
    this.rootView = rootView;
    this.navMapMain = navMapMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and does not attach. The caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.order_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSearchActivityBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.nav_map_main;
      FragmentContainerView navMapMain = ViewBindings.findChildViewById(rootView, id);
      if (navMapMain == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new OrderSearchActivityBinding((LinearLayout) rootView, navMapMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

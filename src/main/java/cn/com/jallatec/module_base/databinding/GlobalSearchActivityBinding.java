/*
 * Binds the global_search_activity layout, a LinearLayout root with a single
 * FragmentContainerView. Inflation and binding follow the same path as the other bindings:
 * inflate, optionally attach, then bind. bind returns a binding only once the nav_global_search
 * container is found, and otherwise throws.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class GlobalSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView navGlobalSearch;

  private GlobalSearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView navGlobalSearch) {
    this.rootView = rootView;
    this.navGlobalSearch = navGlobalSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below through addView rather than during inflation. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.global_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchActivityBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up for the error path after the block. Here that is always
    // nav_global_search.
    int id;
    missingId: {
      id = R.id.nav_global_search;
      FragmentContainerView navGlobalSearch = ViewBindings.findChildViewById(rootView, id);
      if (navGlobalSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new GlobalSearchActivityBinding((LinearLayout) rootView, navGlobalSearch);
    }
    // This line is reached only when the lookup broke out. getResourceName gives a string such as
    // package:id/nav_global_search for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

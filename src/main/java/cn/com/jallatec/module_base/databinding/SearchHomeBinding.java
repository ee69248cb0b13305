/*
 * Gives typed access to the search_home layout, a LinearLayout root holding one
 * FragmentContainerView. Both inflate overloads end in bind, which looks the container up under
 * the root and either wraps the pair or throws a NullPointerException naming the id it could not
 * find.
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

public final class SearchHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView navMapMain;

  private SearchHomeBinding(@NonNull LinearLayout rootView,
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
  public static SearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but a possibly non-null parent lets the parent supply
    // layout params. Attaching is done separately below, and passing true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.search_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.nav_map_main;
      FragmentContainerView navMapMain = ViewBindings.findChildViewById(rootView, id);
      if (navMapMain == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new SearchHomeBinding((LinearLayout) rootView, navMapMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

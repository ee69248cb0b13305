/*
 * Binds the poi_select_activity layout, a LinearLayout root whose single required child is a
 * FragmentContainerView. inflate creates the tree and calls bind. Because there is only one lookup
 * that can fail, bind checks it directly instead of using a labeled block.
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

public final class PoiSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FragmentContainerView hosting this screen's fragments. bind requires it, so this field is
   * never null on a built binding.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  private PoiSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned. Attaching to parent follows only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.poi_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiSelectActivityBinding bind(@NonNull View rootView) {
    int id = R.id.nav_host_fragment;
    FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
    // A missing container throws a NullPointerException carrying the id's resource name, rather
    // than returning a binding with a null field.
    if (navHostFragment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root of any class other than LinearLayout fails here with ClassCastException.
    return new PoiSelectActivityBinding((LinearLayout) rootView, navHostFragment);
  }
}

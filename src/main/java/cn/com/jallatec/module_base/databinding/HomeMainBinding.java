/*
 * Binds the home_main layout's LinearLayout root to its fragment container and its bottom
 * navigation bar. inflate creates the layout and passes it to bind, which requires both children
 * before it builds the holder. The fields are final, so the holder keeps pointing at the views it
 * was created with.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * 主页
 */
public final class HomeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FragmentContainerView with ID nav_host_home, the area of the main layout that holds fragments.
   */
  @NonNull
  public final FragmentContainerView navHostHome;

  @NonNull
  public final BottomNavigationView navigationView;

  private HomeMainBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView navHostHome, @NonNull BottomNavigationView navigationView) {
    this.rootView = rootView;
    this.navHostHome = navHostHome;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout_ attributes are ignored until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the object returned is always the LinearLayout root and
    // not the parent.
    View root = inflater.inflate(R.layout.home_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.nav_host_home;
      // nav_host_home is checked before navigation_view, so when both are missing the container's
      // ID is the one reported.
      FragmentContainerView navHostHome = ViewBindings.findChildViewById(rootView, id);
      if (navHostHome == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      BottomNavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // The LinearLayout cast is unchecked until here; a root of another type throws
      // ClassCastException after both children were found.
      return new HomeMainBinding((LinearLayout) rootView, navHostHome, navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name in the message points at the missing ID in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

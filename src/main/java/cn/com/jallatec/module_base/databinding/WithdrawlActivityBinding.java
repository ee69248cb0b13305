/*
 * Binds the withdrawl_activity layout, a LinearLayout root that holds a FragmentContainerView
 * exposed as navHost; inflate creates the layout, and bind wraps the root after checking for
 * nav_host.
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

public final class WithdrawlActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView navHost;

  private WithdrawlActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView navHost) {
    this.rootView = rootView;
    this.navHost = navHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawlActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent yields a detached root with no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than parent;
    // addView then attaches it when requested.
    View root = inflater.inflate(R.layout.withdrawl_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawlActivityBinding bind(@NonNull View rootView) {
    int id = R.id.nav_host;
    // Only nav_host is required. When it is absent, bind throws a NullPointerException naming it,
    // so navHost is never null in a returned binding.
    FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
    if (navHost == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WithdrawlActivityBinding((LinearLayout) rootView, navHost);
  }
}

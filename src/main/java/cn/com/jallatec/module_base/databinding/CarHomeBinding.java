/*
 * Wraps the car_home layout: a LinearLayout root containing a RecyclerView, three
 * FragmentContainerViews and a SmartRefreshLayout. inflate produces the view tree and passes its
 * root to bind, which resolves the children in a fixed order and builds the binding only when all
 * of them are present. The binding holds final references and no other state.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CarHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView menuRv;

  @NonNull
  public final FragmentContainerView navAcHost;

  @NonNull
  public final FragmentContainerView navControlHost;

  @NonNull
  public final FragmentContainerView navTripLogHost;

  @NonNull
  public final SmartRefreshLayout refresh;

  private CarHomeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView menuRv,
      @NonNull FragmentContainerView navAcHost, @NonNull FragmentContainerView navControlHost,
      @NonNull FragmentContainerView navTripLogHost, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.menuRv = menuRv;
    this.navAcHost = navAcHost;
    this.navControlHost = navControlHost;
    this.navTripLogHost = navTripLogHost;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView below means root is always the layout root; an
    // attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.car_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the message names the first
      // absent one among menu_rv, nav_ac_host, nav_control_host, nav_trip_log_host and refresh.
      id = R.id.menu_rv;
      RecyclerView menuRv = ViewBindings.findChildViewById(rootView, id);
      if (menuRv == null) {
        break missingId;
      }

      id = R.id.nav_ac_host;
      FragmentContainerView navAcHost = ViewBindings.findChildViewById(rootView, id);
      if (navAcHost == null) {
        break missingId;
      }

      id = R.id.nav_control_host;
      FragmentContainerView navControlHost = ViewBindings.findChildViewById(rootView, id);
      if (navControlHost == null) {
        break missingId;
      }

      id = R.id.nav_trip_log_host;
      FragmentContainerView navTripLogHost = ViewBindings.findChildViewById(rootView, id);
      if (navTripLogHost == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The declared variable type fixes what the generic lookup returns, so a view with this id
      // but of another class fails with ClassCastException at the assignment.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new CarHomeBinding((LinearLayout) rootView, menuRv, navAcHost, navControlHost,
          navTripLogHost, refresh);
    }
    // Example: if menu_rv and nav_ac_host are found but nav_control_host is not, id still holds
    // R.id.nav_control_host here, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

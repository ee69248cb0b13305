/*
 * Binds the service_appointment_activity layout to a FragmentContainerView and a plain view under
 * a LinearLayout root. inflate builds the tree and passes the root to bind. bind looks up
 * home_nav_host_fragment and then place_view, and returns an instance only when both are present.
 * If either is absent, it throws a NullPointerException naming the first one missing.
 */
package cn.com.jallatec.module_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_car.R;

public final class ServiceAppointmentActivityBinding implements ViewBinding {
  /**
   * Activity root returned by getRoot; bind casts whatever it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView homeNavHostFragment;

  @NonNull
  public final View placeView;

  /**
   * Reached only from bind after both lookups succeed, so neither field is null.
   */
  private ServiceAppointmentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView homeNavHostFragment, @NonNull View placeView) {
    this.rootView = rootView;
    this.homeNavHostFragment = homeNavHostFragment;
    this.placeView = placeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceAppointmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceAppointmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attachment is done below so bind gets the root,
    // not the parent. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.service_appointment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceAppointmentActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out to the throw, so at most one missing ID is ever reported.
    missingId: {
      id = R.id.home_nav_host_fragment;
      FragmentContainerView homeNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeNavHostFragment == null) {
        break missingId;
      }

      id = R.id.place_view;
      View placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws a ClassCastException.
      return new ServiceAppointmentActivityBinding((LinearLayout) rootView, homeNavHostFragment,
          placeView);
    }
    // If both views are missing, home_nav_host_fragment is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the service_appointment_fragment layout to a SlidingTabLayout and a ViewPager2 under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up tab_layout
 * and then viewpager, returning an instance only when both exist. A missing view causes a
 * NullPointerException naming its resource.
 */
package cn.com.jallatec.module_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.jallatec.lib_ui.wiget.SlidingTabLayout;
import cn.com.jallatec.module_car.R;

public final class ServiceAppointmentFragmentBinding implements ViewBinding {
  /**
   * Fragment root exposed through getRoot; it must be a LinearLayout for bind's cast to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only bind constructs this, after both views are found, so neither field is ever null.
   */
  private ServiceAppointmentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceAppointmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceAppointmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets up the root's layout parameters, but attachment is done separately so that
    // the root is what bind receives. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.service_appointment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceAppointmentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the code after this block, carrying the failed ID in id.
    missingId: {
      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw a ClassCastException.
      return new ServiceAppointmentFragmentBinding((LinearLayout) rootView, tabLayout, viewpager);
    }
    // If both the tab layout and the pager are absent, tab_layout is named, since it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

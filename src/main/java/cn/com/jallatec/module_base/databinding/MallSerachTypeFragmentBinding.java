/*
 * Binds the mall_serach_type_fragment layout, a LinearLayout root holding a SlidingTabLayout and a
 * ViewPager. inflate creates the root and hands it to bind, which requires both children and
 * throws if either is absent. Nothing here connects the tab strip to the pager; the binding only
 * exposes the two views.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.jallatec.lib_ui.wiget.SlidingTabLayout;
import cn.com.jallatec.module_base.R;

public final class MallSerachTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private MallSerachTypeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallSerachTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallSerachTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root itself; a true flag is honoured by
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_serach_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallSerachTypeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // tab_layout is looked up first, so it is the one reported when both views are missing.
    missingId: {
      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null; the root must be a LinearLayout or the
      // cast throws.
      return new MallSerachTypeFragmentBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // The id still holds whichever lookup broke out, and it is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

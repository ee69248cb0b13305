/*
 * Binds the user_space_fragment layout, a LinearLayout root under which bind finds an
 * AppBarLayout, a CollapsingToolbarLayout, a SlidingTabLayout, a ViewPager and several other
 * views. The view found under header is not stored as a view. It is handed to
 * UserSpaceHeaderBinding.bind, and the resulting nested binding is kept instead. bind checks the
 * ten ids in declaration order, binds the header as soon as it is found, and builds the instance
 * only after every lookup succeeds. The inflate overloads create the tree and then call bind.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.jallatec.lib_ui.wiget.SlidingTabLayout;
import cn.com.jallatec.module_base.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class UserSpaceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView bgIcon;

  @NonNull
  public final TextView followState;

  /**
   * Holds the result of UserSpaceHeaderBinding.bind on the view found under header, not that view
   * itself.
   */
  @NonNull
  public final UserSpaceHeaderBinding header;

  @NonNull
  public final CollapsingToolbarLayout headerLayout;

  @NonNull
  public final View headerPlace;

  /**
   * The lookup below assigns the found view to SlidingTabLayout, so a view of another class under
   * tab_layout fails there with ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final LinearLayout toolBarLayout;

  @NonNull
  public final ViewPager viewpager;

  private UserSpaceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView bgIcon, @NonNull TextView followState,
      @NonNull UserSpaceHeaderBinding header, @NonNull CollapsingToolbarLayout headerLayout,
      @NonNull View headerPlace, @NonNull SlidingTabLayout tabLayout,
      @NonNull LinearLayout toolBarLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.appBarLayout = appBarLayout;
    this.bgIcon = bgIcon;
    this.followState = followState;
    this.header = header;
    this.headerLayout = headerLayout;
    this.headerPlace = headerPlace;
    this.tabLayout = tabLayout;
    this.toolBarLayout = toolBarLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSpaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Works like the single-argument overload, except that parent supplies layout parameters and,
   * when attachToParent is true, receives the root through addView before bind runs.
   */
  @NonNull
  public static UserSpaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_space_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSpaceFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bg_icon;
      ImageView bgIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgIcon == null) {
        break missingId;
      }

      id = R.id.follow_state;
      TextView followState = ViewBindings.findChildViewById(rootView, id);
      if (followState == null) {
        break missingId;
      }

      // Only the header view itself is null-checked here; whatever UserSpaceHeaderBinding.bind
      // requires of it is enforced on the next line, before header_layout and the later ids are
      // looked up.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The constructor below receives this nested binding, not the raw header view.
      UserSpaceHeaderBinding headerBinding = UserSpaceHeaderBinding.bind(header);

      id = R.id.header_layout;
      CollapsingToolbarLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_place;
      View headerPlace = ViewBindings.findChildViewById(rootView, id);
      if (headerPlace == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar_layout;
      LinearLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      // This is the last lookup; if the ViewPager is the only missing view, the nine earlier
      // lookups and the header bind have already run before the exception names viewpager.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast to LinearLayout and throws
      // ClassCastException for any other type.
      return new UserSpaceFragmentBinding((LinearLayout) rootView, actionLayout, appBarLayout,
          bgIcon, followState, headerBinding, headerLayout, headerPlace, tabLayout, toolBarLayout,
          viewpager);
    }
    // The message carries the resource name, so a missing tab_layout, for example, is reported by
    // that name rather than by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

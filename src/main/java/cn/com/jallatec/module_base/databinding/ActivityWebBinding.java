/*
 * Binds the activity_web layout, a LinearLayout root, to six required children: a LinearLayout,
 * two ImageViews, a TextView, a FragmentContainerView and a ProgressBar. inflate produces the tree
 * and passes it to bind, which finds the six by ID in a fixed order. An instance exists only when
 * all six are found; otherwise the first missing one is reported through an exception.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike rootView, this LinearLayout is a descendant found by ID, not the root itself.
   */
  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final FragmentContainerView navWebHost;

  @NonNull
  public final ImageView navigationView;

  @NonNull
  public final ProgressBar progressView;

  /**
   * Invoked solely from bind, with all six views already checked for null.
   */
  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionBar,
      @NonNull ImageView imgRight, @NonNull TextView mainTitle,
      @NonNull FragmentContainerView navWebHost, @NonNull ImageView navigationView,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.imgRight = imgRight;
    this.mainTitle = mainTitle;
    this.navWebHost = navWebHost;
    this.navigationView = navigationView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this returns the layout root; the parent only supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and reports the first one that is missing.
    int id;
    // Any break skips the constructor call and carries the unresolved ID out in id.
    missingId: {
      id = R.id.action_bar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.nav_web_host;
      FragmentContainerView navWebHost = ViewBindings.findChildViewById(rootView, id);
      if (navWebHost == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      ImageView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new ActivityWebBinding((LinearLayout) rootView, actionBar, imgRight, mainTitle,
          navWebHost, navigationView, progressView);
    }
    // Example: if action_bar through navigation_view all resolve and progress_view does not, id is
    // R.id.progress_view after five successful lookups, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

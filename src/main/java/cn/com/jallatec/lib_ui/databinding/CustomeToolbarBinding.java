/*
 * Binds the custome_toolbar layout: a RelativeLayout root holding an image, three TextViews, a
 * plain View and a ConstraintLayout. The root doubles as customBar, so two fields refer to one
 * view object. As in the other bindings, inflate funnels into bind, which returns only after all
 * six child lookups succeed.
 */
package cn.com.jallatec.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.R;

public final class CustomeToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by searching for a child.
   */
  @NonNull
  public final RelativeLayout customBar;

  @NonNull
  public final ImageView imgToolbarRight;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final View navigationView;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ConstraintLayout searchBar;

  private CustomeToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customBar, @NonNull ImageView imgToolbarRight,
      @NonNull TextView leftTv, @NonNull TextView mainTitle, @NonNull View navigationView,
      @NonNull TextView rightText, @NonNull ConstraintLayout searchBar) {
    this.rootView = rootView;
    this.customBar = customBar;
    this.imgToolbarRight = imgToolbarRight;
    this.leftTv = leftTv;
    this.mainTitle = mainTitle;
    this.navigationView = navigationView;
    this.rightText = rightText;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custome_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeToolbarBinding bind(@NonNull View rootView) {
    // No lookup is done for customBar: the root itself is taken. This cast therefore throws
    // ClassCastException before any child search if the root is not a RelativeLayout, and
    // customBar can never be the reported missing id.
    RelativeLayout customBar = (RelativeLayout) rootView;

    int id;
    // Six lookups follow in order; the first one that returns null jumps past the constructor call
    // to the exception below.
    missingId: {
      id = R.id.img_toolbar_right;
      ImageView imgToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarRight == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      View navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // findChildViewById is generic, so the ConstraintLayout type comes from this assignment; a
      // view with this id but of another class fails with ClassCastException rather than being
      // reported as missing.
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new CustomeToolbarBinding((RelativeLayout) rootView, customBar, imgToolbarRight,
          leftTv, mainTitle, navigationView, rightText, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

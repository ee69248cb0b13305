/*
 * Provides typed fields for the search_list_user_item layout: a ConstraintLayout root with a
 * userIcon ImageView and userIntroduction and userName TextViews. The constructor is private, so
 * instances come only from bind, either called directly or through the two inflate overloads that
 * inflate the layout first. bind checks the children in the order icon, introduction, name and
 * throws a NullPointerException with the resource name of the first one absent.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class SearchListUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userIntroduction;

  @NonNull
  public final TextView userName;

  private SearchListUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView userIcon, @NonNull TextView userIntroduction,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.userIcon = userIcon;
    this.userIntroduction = userIntroduction;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no parent: the root is inflated standalone and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build layout params from it
    // without adding the view yet.
    View root = inflater.inflate(R.layout.search_list_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListUserItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.user_icon;
      // The lookup is generic, so the declared variable type fixes the expected class. A view with
      // this id but of a different class would fail the implicit cast.
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_introduction;
      TextView userIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (userIntroduction == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new SearchListUserItemBinding((ConstraintLayout) rootView, userIcon,
          userIntroduction, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

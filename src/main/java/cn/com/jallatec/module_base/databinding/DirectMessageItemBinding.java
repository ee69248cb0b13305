/*
 * Binds a list-item layout holding a user name text and a user picture image under a
 * ConstraintLayout root. inflate builds the item and delegates to bind, and bind can also wrap an
 * item view inflated elsewhere. Both children must be present or bind throws before constructing
 * anything.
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

/**
 * A view binding class for the layout file {@code direct_message_item.xml}.
 */
public final class DirectMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPicture;

  /**
   * Reached only from bind after both lookups return non-null views.
   */
  private DirectMessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView userName,
      @NonNull ImageView userPicture) {
    this.rootView = rootView;
    this.userName = userName;
    this.userPicture = userPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the item the parent's layout parameters
    // without adding it.
    View root = inflater.inflate(R.layout.direct_message_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent causes a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectMessageItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its resource name.
    int id;
    // user_name is looked up before user_picture, so a layout missing both is reported as missing
    // user_name.
    missingId: {
      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_picture;
      ImageView userPicture = ViewBindings.findChildViewById(rootView, id);
      if (userPicture == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with a ClassCastException.
      return new DirectMessageItemBinding((ConstraintLayout) rootView, userName, userPicture);
    }
    // The numeric ID is turned back into its resource name so the exception text is readable, e.g.
    // ending in id/user_picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the contacts_list_item layout: a ConstraintLayout root holding an ImageView and a
 * TextView, found by the contacts_icon and contacts_name ids. The inflate overloads create the
 * view tree and delegate to bind, which fails with an exception instead of returning a binding
 * that has a null child.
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

public final class ContactsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contactsIcon;

  @NonNull
  public final TextView contactsName;

  private ContactsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contactsIcon, @NonNull TextView contactsName) {
    this.rootView = rootView;
    this.contactsIcon = contactsIcon;
    this.contactsName = contactsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root's XML layout params unresolved until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root itself. That is what bind must
    // receive, because it casts that root and searches under it.
    View root = inflater.inflate(R.layout.contacts_list_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If contacts_icon exists but contacts_name does not, the second break fires with id set to
    // R.id.contacts_name, and that name ends up in the exception text.
    missingId: {
      id = R.id.contacts_icon;
      ImageView contactsIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactsIcon == null) {
        break missingId;
      }

      id = R.id.contacts_name;
      TextView contactsName = ViewBindings.findChildViewById(rootView, id);
      if (contactsName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ContactsListItemBinding((ConstraintLayout) rootView, contactsIcon, contactsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

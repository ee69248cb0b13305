/*
 * Inflates the contact_item layout, or wraps a view that is already inflated, and keeps typed
 * references to its ConstraintLayout root, an ImageView and a TextView. Both inflate overloads
 * pass the new root to bind. bind looks up each child by id and builds an instance only when every
 * lookup succeeds; otherwise it throws.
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

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contactsIcon;

  @NonNull
  public final TextView contactsName;

  private ContactItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView contactsIcon,
      @NonNull TextView contactsName) {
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
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes have no container to resolve against, so
    // the caller sets layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs. Attaching is done by hand on the next line, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id it just
    // tried. The code after the block uses that id to name the view that is absent.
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

      // This cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ContactItemBinding((ConstraintLayout) rootView, contactsIcon, contactsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

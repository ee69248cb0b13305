/*
 * Binds R.layout.contact_index_item, a ConstraintLayout root with a single TextView. Both inflate
 * overloads pass the new root to bind, which finds indexName or throws an exception naming its ID.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class ContactIndexItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView indexName;

  /**
   * Private, so instances come only from bind after indexName was found non-null.
   */
  private ContactIndexItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView indexName) {
    this.rootView = rootView;
    this.indexName = indexName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind sees the item's own root; if attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.contact_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactIndexItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup, so the exception below can report this ID if the view is absent.
      id = R.id.index_name;
      TextView indexName = ViewBindings.findChildViewById(rootView, id);
      if (indexName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the item's root is not a ConstraintLayout.
      return new ContactIndexItemBinding((ConstraintLayout) rootView, indexName);
    }
    // Reached only when index_name is missing; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the collection_delete_item layout's root ConstraintLayout and four children to typed
 * fields. inflate creates the view tree and delegates to bind. bind looks up collection_address,
 * collection_checkbox, collection_head and collection_name in that order, and throws
 * NullPointerException with the resource name of the first one missing.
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

public final class CollectionDeleteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collectionAddress;

  /**
   * Typed as plain View, so callers needing a more specific widget API must cast it themselves.
   */
  @NonNull
  public final View collectionCheckbox;

  @NonNull
  public final TextView collectionHead;

  @NonNull
  public final TextView collectionName;

  private CollectionDeleteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collectionAddress, @NonNull View collectionCheckbox,
      @NonNull TextView collectionHead, @NonNull TextView collectionName) {
    this.rootView = rootView;
    this.collectionAddress = collectionAddress;
    this.collectionCheckbox = collectionCheckbox;
    this.collectionHead = collectionHead;
    this.collectionName = collectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params while addView below does
    // any attaching; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.collection_delete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionDeleteItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // If collection_head is the first absent view, id equals R.id.collection_head at the break and
    // the message ends with its name, such as id/collection_head.
    missingId: {
      id = R.id.collection_address;
      TextView collectionAddress = ViewBindings.findChildViewById(rootView, id);
      if (collectionAddress == null) {
        break missingId;
      }

      id = R.id.collection_checkbox;
      View collectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (collectionCheckbox == null) {
        break missingId;
      }

      id = R.id.collection_head;
      TextView collectionHead = ViewBindings.findChildViewById(rootView, id);
      if (collectionHead == null) {
        break missingId;
      }

      id = R.id.collection_name;
      TextView collectionName = ViewBindings.findChildViewById(rootView, id);
      if (collectionName == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new CollectionDeleteItemBinding((ConstraintLayout) rootView, collectionAddress,
          collectionCheckbox, collectionHead, collectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

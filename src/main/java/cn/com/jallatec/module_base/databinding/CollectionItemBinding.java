/*
 * Binds the collection_item layout's ConstraintLayout root and its two TextViews,
 * collection_address and collection_name, to typed fields. inflate builds the tree and calls bind,
 * which looks up both views in that order and throws NullPointerException with the resource name
 * of the first missing one.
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

/**
 * Fields are final and set only by bind, through the private constructor.
 */
public final class CollectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collectionAddress;

  @NonNull
  public final TextView collectionName;

  private CollectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collectionAddress, @NonNull TextView collectionName) {
    this.rootView = rootView;
    this.collectionAddress = collectionAddress;
    this.collectionName = collectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here; addView attaches the root afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // When collection_address is present but collection_name is not, id is R.id.collection_name at
    // the break, and that name appears in the exception.
    missingId: {
      id = R.id.collection_address;
      TextView collectionAddress = ViewBindings.findChildViewById(rootView, id);
      if (collectionAddress == null) {
        break missingId;
      }

      id = R.id.collection_name;
      TextView collectionName = ViewBindings.findChildViewById(rootView, id);
      if (collectionName == null) {
        break missingId;
      }

      return new CollectionItemBinding((ConstraintLayout) rootView, collectionAddress,
          collectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

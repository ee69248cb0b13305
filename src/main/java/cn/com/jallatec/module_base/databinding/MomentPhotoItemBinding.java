/*
 * Binds the moment_photo_item layout, a ConstraintLayout root holding an image view and a
 * photoMask text view. inflate hands the new tree to bind, which requires both children and throws
 * an exception naming the first one missing.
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

public final class MomentPhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView photoMask;

  private MomentPhotoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView photoMask) {
    this.rootView = rootView;
    this.image = image;
    this.photoMask = photoMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root reaches bind; attaching, if asked for, goes
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // image is checked before photo_mask, and id always holds the id of the current lookup.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.photo_mask;
      TextView photoMask = ViewBindings.findChildViewById(rootView, id);
      if (photoMask == null) {
        break missingId;
      }

      return new MomentPhotoItemBinding((ConstraintLayout) rootView, image, photoMask);
    }
    // If image is present but photo_mask is not, the break happens at the second check, id equals
    // R.id.photo_mask, and the message ends in id/photo_mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

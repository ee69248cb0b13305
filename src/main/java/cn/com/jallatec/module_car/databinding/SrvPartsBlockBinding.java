/*
 * Binds the srv_parts_block layout to an ImageView and two LinearLayouts, one of which is the root
 * itself. It can be inflated on its own or bound to a view already in a tree;
 * MaintenanceDetailFragmentBinding.bind does the latter with the view it finds under parts_block.
 * bind looks up iv_parts_arrow and ll_parts_details by ID and treats the root as llPartsBlock. It
 * throws a NullPointerException naming the first child not found.
 */
package cn.com.jallatec.module_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_car.R;

public final class SrvPartsBlockBinding implements ViewBinding {
  /**
   * Root of the block; it is the same object as llPartsBlock once bind has run.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPartsArrow;

  @NonNull
  public final LinearLayout llPartsBlock;

  @NonNull
  public final LinearLayout llPartsDetails;

  /**
   * Called only from bind after both lookups succeed; rootView and llPartsBlock receive the same
   * reference.
   */
  private SrvPartsBlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPartsArrow,
      @NonNull LinearLayout llPartsBlock, @NonNull LinearLayout llPartsDetails) {
    this.rootView = rootView;
    this.ivPartsArrow = ivPartsArrow;
    this.llPartsBlock = llPartsBlock;
    this.llPartsDetails = llPartsDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrvPartsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrvPartsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so bind receives the block's root, which it also
    // uses as llPartsBlock. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.srv_parts_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrvPartsBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Only two children are looked up; the block's own root needs no lookup.
    missingId: {
      id = R.id.iv_parts_arrow;
      ImageView ivPartsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPartsArrow == null) {
        break missingId;
      }

      // The root serves as this field directly, with no lookup and no change to id, so a failure
      // after this line still reports ll_parts_details.
      LinearLayout llPartsBlock = (LinearLayout) rootView;

      id = R.id.ll_parts_details;
      LinearLayout llPartsDetails = ViewBindings.findChildViewById(rootView, id);
      if (llPartsDetails == null) {
        break missingId;
      }

      // Both casts assume the root is a LinearLayout; any other root type throws a
      // ClassCastException.
      return new SrvPartsBlockBinding((LinearLayout) rootView, ivPartsArrow, llPartsBlock,
          llPartsDetails);
    }
    // If both children are missing, the message names iv_parts_arrow, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

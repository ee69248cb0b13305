/*
 * Wraps the appoint_detail_block layout, whose LinearLayout root is also exposed as
 * appointDetailBlock, and holds its arrow image and inner details LinearLayout as fields. Both
 * inflate overloads end in bind, which finds the children once and throws if any is absent, so
 * code holding an instance never has to null-check its fields.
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

public final class AppointDetailBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appointDetailBlock;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llAppointDetails;

  private AppointDetailBlockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appointDetailBlock, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llAppointDetails) {
    this.rootView = rootView;
    this.appointDetailBlock = appointDetailBlock;
    this.ivArrow = ivArrow;
    this.llAppointDetails = llAppointDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointDetailBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointDetailBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs; the parent still supplies layout parameters, and a true flag with a null parent
    // ends in a NullPointerException from parent.addView.
    View root = inflater.inflate(R.layout.appoint_detail_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointDetailBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view error; this is the same object getRoot
      // returns.
      LinearLayout appointDetailBlock = (LinearLayout) rootView;

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_appoint_details;
      LinearLayout llAppointDetails = ViewBindings.findChildViewById(rootView, id);
      if (llAppointDetails == null) {
        break missingId;
      }

      return new AppointDetailBlockBinding((LinearLayout) rootView, appointDetailBlock, ivArrow,
          llAppointDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

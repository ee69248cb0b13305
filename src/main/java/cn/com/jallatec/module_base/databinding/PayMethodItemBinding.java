/*
 * Binds the pay_method_item layout to three children: a payTypeBank LinearLayout, a selectStatus
 * view kept as a plain View, and a tvName TextView. Both inflate overloads delegate to bind. bind
 * looks the three up in that order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class PayMethodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned as a LinearLayout, so a view with this ID of another type throws ClassCastException
   * at its assignment in bind.
   */
  @NonNull
  public final LinearLayout payTypeBank;

  /**
   * Typed only as View; a caller needing a subclass must cast it.
   */
  @NonNull
  public final View selectStatus;

  @NonNull
  public final TextView tvName;

  private PayMethodItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout payTypeBank, @NonNull View selectStatus, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.payTypeBank = payTypeBank;
    this.selectStatus = selectStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pay_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMethodItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Three lookups run in order. For example, if pay_type_bank is found but select_status is not,
    // id is R.id.select_status when the block exits, and tv_name is never checked.
    missingId: {
      id = R.id.pay_type_bank;
      LinearLayout payTypeBank = ViewBindings.findChildViewById(rootView, id);
      if (payTypeBank == null) {
        break missingId;
      }

      id = R.id.select_status;
      View selectStatus = ViewBindings.findChildViewById(rootView, id);
      if (selectStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new PayMethodItemBinding((LinearLayout) rootView, payTypeBank, selectStatus, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

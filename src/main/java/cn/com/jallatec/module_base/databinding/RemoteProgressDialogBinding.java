/*
 * Binds the remote_progress_dialog layout, rooted in a LinearLayout, to a holder with three plain
 * Views (car, cloud, mobile) and two ProgressBars. bind checks the five ids in declaration order
 * and stops at the first one that is absent. Only a complete set reaches the private constructor,
 * so every public field is non-null. Instances come from either inflate overload or from bind on
 * an existing tree.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class RemoteProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed only as View, like cloud and mobile, so callers that need a more specific type must
   * cast.
   */
  @NonNull
  public final View car;

  @NonNull
  public final View cloud;

  @NonNull
  public final View mobile;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final ProgressBar progress2;

  private RemoteProgressDialogBinding(@NonNull LinearLayout rootView, @NonNull View car,
      @NonNull View cloud, @NonNull View mobile, @NonNull ProgressBar progress1,
      @NonNull ProgressBar progress2) {
    this.rootView = rootView;
    this.car = car;
    this.cloud = cloud;
    this.mobile = mobile;
    this.progress1 = progress1;
    this.progress2 = progress2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and addView below attaches
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.remote_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteProgressDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.car;
      View car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      id = R.id.cloud;
      View cloud = ViewBindings.findChildViewById(rootView, id);
      if (cloud == null) {
        break missingId;
      }

      id = R.id.mobile;
      View mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      // Field progress1 maps to the layout id progress_1; it is the id constant, not the field
      // name, that has to match the layout.
      id = R.id.progress_1;
      ProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress_2;
      ProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new RemoteProgressDialogBinding((LinearLayout) rootView, car, cloud, mobile, progress1,
          progress2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

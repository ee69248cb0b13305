/*
 * Binds the my_watch_connection_failed_fragment layout, a ConstraintLayout root holding eleven
 * TextViews. inflate creates the tree, either returns it detached or adds it to the given parent,
 * then defers to bind. bind looks up the eleven views one at a time and constructs the binding
 * only after every one resolves, so the public fields are non-null on any returned instance. The
 * first lookup that fails skips the rest and raises a NullPointerException carrying that view's
 * resource name.
 */
package cn.com.jallatec.module_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_info.R;

public final class MyWatchConnectionFailedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView failedIcon;

  @NonNull
  public final TextView retry;

  @NonNull
  public final TextView toSetBt;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep1Index;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep2Index;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep3Index;

  @NonNull
  public final TextView tvStep4;

  @NonNull
  public final TextView tvStepLabel;

  /**
   * The argument order must match the call in bind. All eleven parameters share the TextView type,
   * so a swap would still compile but wire fields to the wrong views.
   */
  private MyWatchConnectionFailedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView failedIcon, @NonNull TextView retry, @NonNull TextView toSetBt,
      @NonNull TextView tvStep1, @NonNull TextView tvStep1Index, @NonNull TextView tvStep2,
      @NonNull TextView tvStep2Index, @NonNull TextView tvStep3, @NonNull TextView tvStep3Index,
      @NonNull TextView tvStep4, @NonNull TextView tvStepLabel) {
    this.rootView = rootView;
    this.failedIcon = failedIcon;
    this.retry = retry;
    this.toSetBt = toSetBt;
    this.tvStep1 = tvStep1;
    this.tvStep1Index = tvStep1Index;
    this.tvStep2 = tvStep2;
    this.tvStep2Index = tvStep2Index;
    this.tvStep3 = tvStep3;
    this.tvStep3Index = tvStep3Index;
    this.tvStep4 = tvStep4;
    this.tvStepLabel = tvStepLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWatchConnectionFailedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWatchConnectionFailedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added afterwards, so only the flag decides attachment. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.my_watch_connection_failed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWatchConnectionFailedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failure: any break jumps past the return to the
    // error path. The return inside is reached only when all eleven lookups succeed.
    missingId: {
      // Assigning id before each lookup keeps it equal to the view being searched, so the message
      // reports the first missing one. If tv_step3 were absent, the lookups of tv_step3_index,
      // tv_step4 and tv_step_label would never run.
      id = R.id.failed_icon;
      TextView failedIcon = ViewBindings.findChildViewById(rootView, id);
      if (failedIcon == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.to_set_bt;
      TextView toSetBt = ViewBindings.findChildViewById(rootView, id);
      if (toSetBt == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step1_index;
      TextView tvStep1Index = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Index == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step2_index;
      TextView tvStep2Index = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Index == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step3_index;
      TextView tvStep3Index = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3Index == null) {
        break missingId;
      }

      id = R.id.tv_step4;
      TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }

      id = R.id.tv_step_label;
      TextView tvStepLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStepLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A root of another type
      // throws ClassCastException here even when every child was found.
      return new MyWatchConnectionFailedFragmentBinding((ConstraintLayout) rootView, failedIcon,
          retry, toSetBt, tvStep1, tvStep1Index, tvStep2, tvStep2Index, tvStep3, tvStep3Index,
          tvStep4, tvStepLabel);
    }
    // getResourceName returns the ID in package:type/entry form, so a missing retry view yields a
    // message ending in id/retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pay_error layout to two TextViews, actionScan and tvMessage. inflate builds the tree
 * and calls bind, and bind can also wrap an existing tree on its own. Either way both views must
 * be present, or a NullPointerException names the first one missing.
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

public final class PayErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView, so anything the action name suggests comes from whoever holds the
   * binding, not from this class.
   */
  @NonNull
  public final TextView actionScan;

  @NonNull
  public final TextView tvMessage;

  private PayErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView actionScan,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.actionScan = actionScan;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater applies no layout params from the layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching; the branch below attaches and requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pay_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayErrorBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // action_scan is checked before tv_message, so if both are absent only action_scan is
    // reported.
    missingId: {
      id = R.id.action_scan;
      TextView actionScan = ViewBindings.findChildViewById(rootView, id);
      if (actionScan == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new PayErrorBinding((LinearLayout) rootView, actionScan, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

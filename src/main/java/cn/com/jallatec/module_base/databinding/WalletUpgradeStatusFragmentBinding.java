/*
 * Binds the wallet_upgrade_status_fragment layout, exposing a LinearLayout root, three TextViews
 * (actionCancel, tvContent, tvTitle) and a plain View named vStatus. The inflate overloads build
 * the tree and delegate to bind, which resolves the four children in declaration order. It
 * constructs the holder only after all four are found. Every field is final and non-null
 * afterwards, so callers can update text or the status view directly.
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

public final class WalletUpgradeStatusFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so the layout may use any widget type for v_status.
   */
  @NonNull
  public final View vStatus;

  private WalletUpgradeStatusFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionCancel, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View vStatus) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletUpgradeStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletUpgradeStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params without attaching; the manual addView below
    // performs the attach and needs parent to be non-null.
    View root = inflater.inflate(R.layout.wallet_upgrade_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletUpgradeStatusFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The search order is action_cancel, tv_content, tv_title, v_status. If tv_title is absent,
    // the break leaves id at tv_title, and v_status is never searched.
    missingId: {
      id = R.id.action_cancel;
      TextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_status;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new WalletUpgradeStatusFragmentBinding((LinearLayout) rootView, actionCancel,
          tvContent, tvTitle, vStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

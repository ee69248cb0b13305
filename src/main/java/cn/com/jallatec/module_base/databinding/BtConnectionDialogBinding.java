/*
 * Binds the BT connection dialog layout: a tips text and a watch icon under a ConstraintLayout
 * root. inflate loads bt_connection_dialog, optionally adds it to a parent, and passes it to bind.
 * bind only returns once both children are found by id.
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

/**
 * BT连接弹框
 */
public final class BtConnectionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final ImageView watchIcon;

  private BtConnectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tipsText, @NonNull ImageView watchIcon) {
    this.rootView = rootView;
    this.tipsText = tipsText;
    this.watchIcon = watchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtConnectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtConnectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the dialog view while taking layout params
    // from parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bt_connection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtConnectionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id holding the first id not found.
    // getResourceName turns that id into its full resource name for the message, such as one
    // ending in id/watch_icon.
    missingId: {
      id = R.id.tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.watch_icon;
      ImageView watchIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchIcon == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the top of the layout; any other root type throws
      // ClassCastException here.
      return new BtConnectionDialogBinding((ConstraintLayout) rootView, tipsText, watchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

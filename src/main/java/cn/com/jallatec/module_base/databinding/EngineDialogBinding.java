/*
 * Binds the engine_dialog layout: a RelativeLayout root holding a command name, a group container,
 * four item texts and a cancel text. inflate builds the tree and calls bind, which resolves the
 * children in order and throws NullPointerException naming the first one missing. The public root
 * field is the same object as the private root returned by getRoot, so both give the same view.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class EngineDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commandName;

  @NonNull
  public final LinearLayout group1;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  /**
   * Set from rootView itself in bind rather than by an id lookup, so it is always the dialog's
   * root view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvCancel;

  private EngineDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView commandName,
      @NonNull LinearLayout group1, @NonNull TextView item1, @NonNull TextView item2,
      @NonNull TextView item3, @NonNull TextView item4, @NonNull RelativeLayout root,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.commandName = commandName;
    this.group1 = group1;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.root = root;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EngineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EngineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled after inflating, so the returned view is always the dialog root even
    // when a parent is given.
    View root = inflater.inflate(R.layout.engine_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EngineDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Each id is assigned before its lookup; a break leaves id on the first view that was not
    // found.
    missingId: {
      id = R.id.command_name;
      TextView commandName = ViewBindings.findChildViewById(rootView, id);
      if (commandName == null) {
        break missingId;
      }

      id = R.id.group_1;
      LinearLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.item_1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item_2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_3;
      TextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item_4;
      TextView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      // Not searched for: this is rootView cast directly, so it cannot be missing and needs no
      // check, and a root that is not a RelativeLayout throws ClassCastException here before
      // tv_cancel is looked up.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The same rootView is passed twice, once as the private root and once as the public root
      // field.
      return new EngineDialogBinding((RelativeLayout) rootView, commandName, group1, item1, item2,
          item3, item4, root, tvCancel);
    }
    // Example: if item_3 is missing, id holds R.id.item_3 and the message ends with a name of the
    // form package:id/item_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

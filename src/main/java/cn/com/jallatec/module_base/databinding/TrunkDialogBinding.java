/*
 * Binds the trunk_dialog layout, a RelativeLayout root with the text views command_des and
 * command_name. Both inflate overloads pass the new root to bind, which looks up the two ids in
 * that order and fails on the first one that is absent.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class TrunkDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commandDes;

  @NonNull
  public final TextView commandName;

  /**
   * Not looked up by id: bind assigns the root view itself here, so root and getRoot() refer to
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  private TrunkDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView commandDes,
      @NonNull TextView commandName, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.commandDes = commandDes;
    this.commandName = commandName;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrunkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true, so the value
   * from inflate is the layout root. A true flag with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static TrunkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trunk_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrunkDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.command_des;
      TextView commandDes = ViewBindings.findChildViewById(rootView, id);
      if (commandDes == null) {
        break missingId;
      }

      id = R.id.command_name;
      TextView commandName = ViewBindings.findChildViewById(rootView, id);
      if (commandName == null) {
        break missingId;
      }

      // The cast runs only after both text views are found; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      return new TrunkDialogBinding((RelativeLayout) rootView, commandDes, commandName, root);
    }
    // Turns the id of the first missing view into its resource name for the exception message;
    // command_des is checked before command_name, so if both are absent, command_des is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

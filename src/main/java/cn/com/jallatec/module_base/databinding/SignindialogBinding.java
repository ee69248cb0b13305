/*
 * Wraps an inflated signindialog layout and keeps typed references to its named views, so callers
 * can reach them without repeated lookups. Both inflate overloads lead into bind. bind resolves
 * each required child by ID in a fixed order, casts the root to RelativeLayout, and only then
 * calls the private constructor. A missing child stops creation with a NullPointerException naming
 * that ID, so a returned binding has every reference set.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class SignindialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View actionClose;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView pointsDes;

  /**
   * This is not a looked-up child: bind fills it with the root view itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final View signInRules;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private SignindialogBinding(@NonNull RelativeLayout rootView, @NonNull View actionClose,
      @NonNull TextView points, @NonNull TextView pointsDes, @NonNull RelativeLayout root,
      @NonNull RecyclerView rvContent, @NonNull View signInRules, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.points = points;
    this.pointsDes = pointsDes;
    this.root = root;
    this.rvContent = rvContent;
    this.signInRules = signInRules;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignindialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout parameters. The view is added by hand afterwards, which needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static SignindialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signindialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout, because the root is cast both
   * for the root field and for the constructor.
   */
  @NonNull
  public static SignindialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_close;
      View actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.points_des;
      TextView pointsDes = ViewBindings.findChildViewById(rootView, id);
      if (pointsDes == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.sign_in_rules;
      View signInRules = ViewBindings.findChildViewById(rootView, id);
      if (signInRules == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SignindialogBinding((RelativeLayout) rootView, actionClose, points, pointsDes,
          root, rvContent, signInRules, title);
    }
    // For example, if sign_in_rules is absent, id still holds R.id.sign_in_rules here, and the
    // message ends with its full resource name in package:id/sign_in_rules form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the change_pwd_fragment layout's views to typed fields, so callers avoid repeated lookups
 * by id. Callers get an instance from either inflate overload, which inflates the layout and hands
 * the root to bind. They can also call bind directly on a view inflated elsewhere. bind looks up
 * all ten required children in a fixed order, casts the root to LinearLayout, and throws
 * NullPointerException naming the first id it cannot find. Every field is final and set once in
 * the private constructor, so an instance always refers to the views of one inflated tree.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

/**
 * Holds the root LinearLayout and ten child views of one inflated layout; instances come only from
 * bind, since the constructor is private.
 */
public final class ChangePwdFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionNext;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final View stateConfirmPwd;

  @NonNull
  public final View stateOldPwd;

  @NonNull
  public final View statePwd;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView tips3;

  @NonNull
  public final EditText tvConfirmPwd;

  @NonNull
  public final EditText tvOldPwd;

  @NonNull
  public final EditText tvPwd;

  /**
   * Only stores the references; bind has already checked every argument for null before calling
   * this.
   */
  private ChangePwdFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView actionNext,
      @NonNull TextView forgotPassword, @NonNull View stateConfirmPwd, @NonNull View stateOldPwd,
      @NonNull View statePwd, @NonNull TextView tips2, @NonNull TextView tips3,
      @NonNull EditText tvConfirmPwd, @NonNull EditText tvOldPwd, @NonNull EditText tvPwd) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.forgotPassword = forgotPassword;
    this.stateConfirmPwd = stateConfirmPwd;
    this.stateOldPwd = stateOldPwd;
    this.statePwd = statePwd;
    this.tips2 = tips2;
    this.tips3 = tips3;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvOldPwd = tvOldPwd;
    this.tvPwd = tvPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePwdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout params for the root's
    // layout_ attributes, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePwdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted: the parent only supplies layout params,
    // and the explicit addView below does the attaching. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.change_pwd_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePwdFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // Lookups run in a fixed order and the first null ends the block, so when several views are
    // missing only the earliest one is reported; if tips_3 and tv_pwd are both absent, id is
    // R.id.tips_3.
    missingId: {
      id = R.id.action_next;
      TextView actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.state_confirm_pwd;
      View stateConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (stateConfirmPwd == null) {
        break missingId;
      }

      id = R.id.state_old_pwd;
      View stateOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (stateOldPwd == null) {
        break missingId;
      }

      id = R.id.state_pwd;
      View statePwd = ViewBindings.findChildViewById(rootView, id);
      if (statePwd == null) {
        break missingId;
      }

      id = R.id.tips_2;
      TextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.tips_3;
      TextView tips3 = ViewBindings.findChildViewById(rootView, id);
      if (tips3 == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pwd;
      EditText tvConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwd == null) {
        break missingId;
      }

      id = R.id.tv_old_pwd;
      EditText tvOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPwd == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      EditText tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here, after all children were found.
      return new ChangePwdFragmentBinding((LinearLayout) rootView, actionNext, forgotPassword,
          stateConfirmPwd, stateOldPwd, statePwd, tips2, tips3, tvConfirmPwd, tvOldPwd, tvPwd);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example ending in id/tips_3, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

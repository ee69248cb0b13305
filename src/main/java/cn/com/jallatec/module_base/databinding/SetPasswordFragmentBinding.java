/*
 * Binds the set_password_fragment layout, a LinearLayout root whose ten required children are two
 * EditTexts, five TextViews and three views typed only as View. inflate creates the tree from the
 * layout resource and hands it to bind, which may also be called directly on an inflated view.
 * bind resolves the ten ids in alphabetical order, and the first one it cannot find ends the
 * process with a NullPointerException carrying that id's resource name. The binding is built only
 * when all ten are present.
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

public final class SetPasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionLogin;

  /**
   * Typed as plain View, so the layout may use any view class for this id and callers get only
   * View methods.
   */
  @NonNull
  public final View actionPolicy;

  @NonNull
  public final TextView actionRegister;

  @NonNull
  public final TextView confirmPwdTip;

  @NonNull
  public final TextView policyTv;

  @NonNull
  public final TextView pwdTip;

  /**
   * Like statePwd and actionPolicy, this is held only as a View; any concrete class in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final View stateConfirmPwd;

  @NonNull
  public final View statePwd;

  @NonNull
  public final EditText tvConfirmPwd;

  @NonNull
  public final EditText tvPwd;

  private SetPasswordFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionLogin, @NonNull View actionPolicy, @NonNull TextView actionRegister,
      @NonNull TextView confirmPwdTip, @NonNull TextView policyTv, @NonNull TextView pwdTip,
      @NonNull View stateConfirmPwd, @NonNull View statePwd, @NonNull EditText tvConfirmPwd,
      @NonNull EditText tvPwd) {
    this.rootView = rootView;
    this.actionLogin = actionLogin;
    this.actionPolicy = actionPolicy;
    this.actionRegister = actionRegister;
    this.confirmPwdTip = confirmPwdTip;
    this.policyTv = policyTv;
    this.pwdTip = pwdTip;
    this.stateConfirmPwd = stateConfirmPwd;
    this.statePwd = statePwd;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvPwd = tvPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. Attaching happens through addView below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.set_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPasswordFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which id is reported. If both pwd_tip and tv_pwd are absent, the
    // message names pwd_tip because it is checked sixth and tv_pwd tenth.
    missingId: {
      id = R.id.action_login;
      TextView actionLogin = ViewBindings.findChildViewById(rootView, id);
      if (actionLogin == null) {
        break missingId;
      }

      id = R.id.action_policy;
      View actionPolicy = ViewBindings.findChildViewById(rootView, id);
      if (actionPolicy == null) {
        break missingId;
      }

      id = R.id.action_register;
      TextView actionRegister = ViewBindings.findChildViewById(rootView, id);
      if (actionRegister == null) {
        break missingId;
      }

      id = R.id.confirm_pwd_tip;
      TextView confirmPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwdTip == null) {
        break missingId;
      }

      id = R.id.policy_tv;
      TextView policyTv = ViewBindings.findChildViewById(rootView, id);
      if (policyTv == null) {
        break missingId;
      }

      id = R.id.pwd_tip;
      TextView pwdTip = ViewBindings.findChildViewById(rootView, id);
      if (pwdTip == null) {
        break missingId;
      }

      id = R.id.state_confirm_pwd;
      View stateConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (stateConfirmPwd == null) {
        break missingId;
      }

      id = R.id.state_pwd;
      View statePwd = ViewBindings.findChildViewById(rootView, id);
      if (statePwd == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pwd;
      EditText tvConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwd == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      EditText tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new SetPasswordFragmentBinding((LinearLayout) rootView, actionLogin, actionPolicy,
          actionRegister, confirmPwdTip, policyTv, pwdTip, stateConfirmPwd, statePwd, tvConfirmPwd,
          tvPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

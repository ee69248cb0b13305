/*
 * Holds typed references to the fifteen named views of the user_login layout, whose root is a
 * LinearLayout. A caller either inflates the layout through one of the inflate overloads or passes
 * an already inflated tree to bind. Both paths end in bind, which looks up every id in turn,
 * throws on the first one it cannot find, and otherwise builds an instance through the private
 * constructor. Every field is final and set once there, so a binding keeps pointing at the same
 * views for its whole life.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class UserLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so widget-specific calls on it need a cast; the same applies to the
   * social, logo and visibility fields that are also declared as View.
   */
  @NonNull
  public final View actionCleanPhone;

  @NonNull
  public final View actionFacebook;

  @NonNull
  public final TextView actionForgetPassword;

  @NonNull
  public final View actionGoogle;

  @NonNull
  public final TextView actionLogin;

  @NonNull
  public final RelativeLayout actionPolicy;

  @NonNull
  public final TextView actionSignUp;

  @NonNull
  public final View actionTwitter;

  @NonNull
  public final View actionWechat;

  @NonNull
  public final LinearLayout deleteTip;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final View logo;

  @NonNull
  public final TextView policyTv;

  @NonNull
  public final View statePwdVisibility;

  /**
   * Private, so instances come only from bind, which has already checked each of these arguments
   * for null before calling it.
   */
  private UserLoginBinding(@NonNull LinearLayout rootView, @NonNull View actionCleanPhone,
      @NonNull View actionFacebook, @NonNull TextView actionForgetPassword,
      @NonNull View actionGoogle, @NonNull TextView actionLogin, @NonNull RelativeLayout actionPolicy,
      @NonNull TextView actionSignUp, @NonNull View actionTwitter, @NonNull View actionWechat,
      @NonNull LinearLayout deleteTip, @NonNull EditText etPhone, @NonNull EditText etPwd,
      @NonNull View logo, @NonNull TextView policyTv, @NonNull View statePwdVisibility) {
    this.rootView = rootView;
    this.actionCleanPhone = actionCleanPhone;
    this.actionFacebook = actionFacebook;
    this.actionForgetPassword = actionForgetPassword;
    this.actionGoogle = actionGoogle;
    this.actionLogin = actionLogin;
    this.actionPolicy = actionPolicy;
    this.actionSignUp = actionSignUp;
    this.actionTwitter = actionTwitter;
    this.actionWechat = actionWechat;
    this.deleteTip = deleteTip;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.logo = logo;
    this.policyTv = policyTv;
    this.statePwdVisibility = statePwdVisibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's XML layout parameters are not resolved
   * against any container until the caller adds the root somewhere.
   */
  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root itself afterwards, so parent only
   * lends layout parameters during inflation; attachToParent true with a null parent fails at
   * addView with a NullPointerException.
   */
  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails, the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Casts rootView to LinearLayout, so a root of any other type throws ClassCastException; a view
   * found under an id but of the wrong class fails in the same way when it is assigned to its
   * typed local.
   */
  @NonNull
  public static UserLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before every lookup so that, when a break leaves the block, it still holds
      // the id that was not found; the order of these lookups decides which name is reported when
      // several views are missing.
      id = R.id.action_clean_phone;
      View actionCleanPhone = ViewBindings.findChildViewById(rootView, id);
      if (actionCleanPhone == null) {
        break missingId;
      }

      id = R.id.action_facebook;
      View actionFacebook = ViewBindings.findChildViewById(rootView, id);
      if (actionFacebook == null) {
        break missingId;
      }

      id = R.id.action_forget_password;
      TextView actionForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (actionForgetPassword == null) {
        break missingId;
      }

      id = R.id.action_google;
      View actionGoogle = ViewBindings.findChildViewById(rootView, id);
      if (actionGoogle == null) {
        break missingId;
      }

      id = R.id.action_login;
      TextView actionLogin = ViewBindings.findChildViewById(rootView, id);
      if (actionLogin == null) {
        break missingId;
      }

      id = R.id.action_policy;
      RelativeLayout actionPolicy = ViewBindings.findChildViewById(rootView, id);
      if (actionPolicy == null) {
        break missingId;
      }

      id = R.id.action_sign_up;
      TextView actionSignUp = ViewBindings.findChildViewById(rootView, id);
      if (actionSignUp == null) {
        break missingId;
      }

      id = R.id.action_twitter;
      View actionTwitter = ViewBindings.findChildViewById(rootView, id);
      if (actionTwitter == null) {
        break missingId;
      }

      id = R.id.action_wechat;
      View actionWechat = ViewBindings.findChildViewById(rootView, id);
      if (actionWechat == null) {
        break missingId;
      }

      id = R.id.delete_tip;
      LinearLayout deleteTip = ViewBindings.findChildViewById(rootView, id);
      if (deleteTip == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.logo;
      View logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.policy_tv;
      TextView policyTv = ViewBindings.findChildViewById(rootView, id);
      if (policyTv == null) {
        break missingId;
      }

      id = R.id.state_pwd_visibility;
      View statePwdVisibility = ViewBindings.findChildViewById(rootView, id);
      if (statePwdVisibility == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found their views, so no argument passed here is
      // null.
      return new UserLoginBinding((LinearLayout) rootView, actionCleanPhone, actionFacebook,
          actionForgetPassword, actionGoogle, actionLogin, actionPolicy, actionSignUp, actionTwitter,
          actionWechat, deleteTip, etPhone, etPwd, logo, policyTv, statePwdVisibility);
    }
    // Converts the numeric id into its resource name so the message names the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with a
    // missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the modify_pin_code_activity layout, whose root is a LinearLayout. The root has nine
 * required children: two ConstraintLayouts, a RelativeLayout, four plain Views and two
 * PasswordEditText widgets from the project's UI library. inflate builds the tree, attaches it
 * when asked, and passes it to bind. bind resolves the nine IDs in order and builds an object
 * holding final references to them. The binding only locates views; it neither reads nor compares
 * the values typed into the two PasswordEditText fields.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.wiget.PasswordEditText;
import cn.com.jallatec.module_base.R;

public final class ModifyPinCodeActivityBinding implements ViewBinding {
  /**
   * getRoot returns this field as a LinearLayout, so callers can use LinearLayout methods on the
   * root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout confirmPwdLayout;

  @NonNull
  public final ConstraintLayout inputPwdLayout;

  @NonNull
  public final RelativeLayout inputPwdTips;

  /**
   * line1, line2 and the two state views are typed as plain View, so whatever widget the XML uses,
   * only View methods are available through these fields.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View stateConfirmPwd;

  @NonNull
  public final View statePwd;

  /**
   * The generic lookup casts to PasswordEditText at assignment, so the XML must declare this class
   * or a subclass for both password IDs, or bind throws ClassCastException.
   */
  @NonNull
  public final PasswordEditText tvConfirmPwd;

  @NonNull
  public final PasswordEditText tvPwd;

  private ModifyPinCodeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout confirmPwdLayout, @NonNull ConstraintLayout inputPwdLayout,
      @NonNull RelativeLayout inputPwdTips, @NonNull View line1, @NonNull View line2,
      @NonNull View stateConfirmPwd, @NonNull View statePwd, @NonNull PasswordEditText tvConfirmPwd,
      @NonNull PasswordEditText tvPwd) {
    this.rootView = rootView;
    this.confirmPwdLayout = confirmPwdLayout;
    this.inputPwdLayout = inputPwdLayout;
    this.inputPwdTips = inputPwdTips;
    this.line1 = line1;
    this.line2 = line2;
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
  public static ModifyPinCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is returned detached, without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPinCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the LinearLayout root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.modify_pin_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyPinCodeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The order is confirm_pwd_layout, input_pwd_layout, input_pwd_tips, line_1, line_2,
    // state_confirm_pwd, state_pwd, tv_confirm_pwd, tv_pwd. A layout lacking both line_2 and
    // tv_pwd reports line_2.
    missingId: {
      id = R.id.confirm_pwd_layout;
      ConstraintLayout confirmPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwdLayout == null) {
        break missingId;
      }

      id = R.id.input_pwd_layout;
      ConstraintLayout inputPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputPwdLayout == null) {
        break missingId;
      }

      id = R.id.input_pwd_tips;
      RelativeLayout inputPwdTips = ViewBindings.findChildViewById(rootView, id);
      if (inputPwdTips == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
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
      PasswordEditText tvConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwd == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      PasswordEditText tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeed. The cast requires the root to be
      // a LinearLayout, so changing the XML root type makes bind throw ClassCastException.
      return new ModifyPinCodeActivityBinding((LinearLayout) rootView, confirmPwdLayout,
          inputPwdLayout, inputPwdTips, line1, line2, stateConfirmPwd, statePwd, tvConfirmPwd,
          tvPwd);
    }
    // getResourceName yields the ID's full resource name for the message, since the integer ID
    // alone would not tell a reader which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

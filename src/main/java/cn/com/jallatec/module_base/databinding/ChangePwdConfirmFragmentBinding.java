/*
 * Binds the change_pwd_confirm_fragment layout. inflate creates the tree detached and passes it to
 * bind, which looks up seven views by ID: a next action, two state views, two tip labels and two
 * password EditTexts. The private constructor stores them beside the LinearLayout root. bind
 * throws at the first missing ID, so every field of a returned instance is set.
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

public final class ChangePwdConfirmFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionNext;

  /**
   * Declared as plain View, so any widget class under state_confirm_pwd is accepted; callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View stateConfirmPwd;

  @NonNull
  public final View statePwd;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final EditText tvConfirmPwd;

  @NonNull
  public final EditText tvPwd;

  private ChangePwdConfirmFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionNext, @NonNull View stateConfirmPwd, @NonNull View statePwd,
      @NonNull TextView tips1, @NonNull TextView tips2, @NonNull EditText tvConfirmPwd,
      @NonNull EditText tvPwd) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.stateConfirmPwd = stateConfirmPwd;
    this.statePwd = statePwd;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvPwd = tvPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePwdConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePwdConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching is done separately so bind gets
    // the layout root, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.change_pwd_confirm_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePwdConfirmFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The ID is stored before each lookup. If action_next and state_confirm_pwd exist but
    // state_pwd is missing, the third check breaks, the message names state_pwd, and tips_1 onward
    // are not searched.
    missingId: {
      id = R.id.action_next;
      TextView actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.state_confirm_pwd;
      // Unlike the typed lookups, this one cannot fail with a ClassCastException, since every view
      // is a View; only absence makes it break.
      View stateConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (stateConfirmPwd == null) {
        break missingId;
      }

      id = R.id.state_pwd;
      View statePwd = ViewBindings.findChildViewById(rootView, id);
      if (statePwd == null) {
        break missingId;
      }

      id = R.id.tips_1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips_2;
      TextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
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

      // Runs only after all seven lookups succeed; throws a ClassCastException if the root is not
      // a LinearLayout.
      return new ChangePwdConfirmFragmentBinding((LinearLayout) rootView, actionNext,
          stateConfirmPwd, statePwd, tips1, tips2, tvConfirmPwd, tvPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

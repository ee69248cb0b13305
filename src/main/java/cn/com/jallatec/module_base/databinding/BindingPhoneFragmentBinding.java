/*
 * Binds the phone binding form under a LinearLayout root: two edit fields for the mobile number
 * and the code, code and next action texts, a policy tip text and a policy control. Both inflate
 * overloads load binding_phone_fragment and end in bind. bind resolves all six children in
 * declaration order and throws for the first one missing, so a returned binding always has every
 * field set.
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
 * 绑定手机
 *
 */
public final class BindingPhoneFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionCode;

  @NonNull
  public final TextView actionNext;

  /**
   * Declared as plain View, so bind accepts whatever view type carries action_policy, and callers
   * must cast to use anything beyond View methods.
   */
  @NonNull
  public final View actionPolicy;

  @NonNull
  public final TextView policyTip;

  @NonNull
  public final EditText tvCode;

  @NonNull
  public final EditText tvMobilePhone;

  private BindingPhoneFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionCode, @NonNull TextView actionNext, @NonNull View actionPolicy,
      @NonNull TextView policyTip, @NonNull EditText tvCode, @NonNull EditText tvMobilePhone) {
    this.rootView = rootView;
    this.actionCode = actionCode;
    this.actionNext = actionNext;
    this.actionPolicy = actionPolicy;
    this.policyTip = policyTip;
    this.tvCode = tvCode;
    this.tvMobilePhone = tvMobilePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindingPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindingPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done afterwards so the form root
    // is what bind receives. Passing true without a parent fails in addView.
    View root = inflater.inflate(R.layout.binding_phone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindingPhoneFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the exception can name the missing view. If tv_code is
    // absent, action_code through policy_tip are found first and the message ends in id/tv_code.
    missingId: {
      id = R.id.action_code;
      TextView actionCode = ViewBindings.findChildViewById(rootView, id);
      if (actionCode == null) {
        break missingId;
      }

      id = R.id.action_next;
      TextView actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.action_policy;
      View actionPolicy = ViewBindings.findChildViewById(rootView, id);
      if (actionPolicy == null) {
        break missingId;
      }

      id = R.id.policy_tip;
      TextView policyTip = ViewBindings.findChildViewById(rootView, id);
      if (policyTip == null) {
        break missingId;
      }

      id = R.id.tv_code;
      EditText tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_mobile_phone;
      EditText tvMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one, or bind throws
      // ClassCastException.
      return new BindingPhoneFragmentBinding((LinearLayout) rootView, actionCode, actionNext,
          actionPolicy, policyTip, tvCode, tvMobilePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

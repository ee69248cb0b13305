/*
 * Gives typed, final references to the views of the modify_pin_code_verify_activity layout. Both
 * inflate overloads build the view tree and pass it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind checks eight required child ids in a fixed order and throws on the
 * first one absent, so a returned instance always holds every view and a LinearLayout root.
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

public final class ModifyPinCodeVerifyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionCode;

  @NonNull
  public final TextView actionNext;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout mobilePhoneLayout;

  @NonNull
  public final EditText tvCode;

  @NonNull
  public final TextView tvMobilePhone;

  @NonNull
  public final View view1;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ModifyPinCodeVerifyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionCode, @NonNull TextView actionNext,
      @NonNull LinearLayout codeLayout, @NonNull View line1,
      @NonNull LinearLayout mobilePhoneLayout, @NonNull EditText tvCode,
      @NonNull TextView tvMobilePhone, @NonNull View view1) {
    this.rootView = rootView;
    this.actionCode = actionCode;
    this.actionNext = actionNext;
    this.codeLayout = codeLayout;
    this.line1 = line1;
    this.mobilePhoneLayout = mobilePhoneLayout;
    this.tvCode = tvCode;
    this.tvMobilePhone = tvMobilePhone;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyPinCodeVerifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPinCodeVerifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching, so inflate returns the
    // layout root itself rather than parent; that root is what bind expects and what gets attached
    // below.
    View root = inflater.inflate(R.layout.modify_pin_code_verify_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyPinCodeVerifyActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first absent view's id.
    // Lookups search rootView's descendants, and a found view of the wrong class fails with
    // ClassCastException instead.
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

      id = R.id.code_layout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.mobile_phone_layout;
      LinearLayout mobilePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneLayout == null) {
        break missingId;
      }

      id = R.id.tv_code;
      EditText tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_mobile_phone;
      TextView tvMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhone == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after all child checks have
      // passed.
      return new ModifyPinCodeVerifyActivityBinding((LinearLayout) rootView, actionCode,
          actionNext, codeLayout, line1, mobilePhoneLayout, tvCode, tvMobilePhone, view1);
    }
    // Converts the id into its resource name, so a missing tv_code yields a message ending in
    // id/tv_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

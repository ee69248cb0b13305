/*
 * Binds the reset_pwd_fragment layout, rooted in a LinearLayout, to a holder with two TextViews,
 * actionCode and actionNext, and two EditTexts, tvCode and tvMobilePhone. bind resolves the four
 * ids in that order and builds the holder only when all are present, so every field is non-null
 * afterward. The inflate overloads produce the tree and hand it to bind. The private constructor
 * leaves inflate and bind as the only ways to get an instance.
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

public final class ResetPwdFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionCode;

  @NonNull
  public final TextView actionNext;

  /**
   * tvCode and tvMobilePhone are adjacent EditText constructor parameters, so passing them in
   * swapped order still compiles; keep the order in step with the fields.
   */
  @NonNull
  public final EditText tvCode;

  @NonNull
  public final EditText tvMobilePhone;

  private ResetPwdFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView actionCode,
      @NonNull TextView actionNext, @NonNull EditText tvCode, @NonNull EditText tvMobilePhone) {
    this.rootView = rootView;
    this.actionCode = actionCode;
    this.actionNext = actionNext;
    this.tvCode = tvCode;
    this.tvMobilePhone = tvMobilePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPwdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPwdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and addView attaches only
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.reset_pwd_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPwdFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If action_code and action_next are present but tv_code is missing, id holds tv_code's id
      // when the break fires, so the message names tv_code.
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

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new ResetPwdFragmentBinding((LinearLayout) rootView, actionCode, actionNext, tvCode,
          tvMobilePhone);
    }
    // Resolves the id left from the failed step to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

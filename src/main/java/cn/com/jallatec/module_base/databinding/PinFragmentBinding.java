/*
 * Binds the pin_fragment layout: a LinearLayout root with three TextViews and two custom views
 * from the lib_ui module, a SplitEditTextView and a Keyboard. Both inflate overloads build the
 * tree and delegate to bind. bind resolves the five children in declaration order and throws a
 * NullPointerException naming the first one not found, so a binding is only returned when all five
 * exist.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.wiget.Keyboard;
import cn.com.jallatec.lib_ui.wiget.SplitEditTextView;
import cn.com.jallatec.module_base.R;

public final class PinFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final TextView actionDelete;

  /**
   * Assigned as a SplitEditTextView, so the view with ID et_pw must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SplitEditTextView etPw;

  /**
   * Likewise, the view with ID keyboard must be a Keyboard.
   */
  @NonNull
  public final Keyboard keyboard;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind after every lookup has succeeded, so all five fields are non-null.
   */
  private PinFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView actionCancel,
      @NonNull TextView actionDelete, @NonNull SplitEditTextView etPw, @NonNull Keyboard keyboard,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionDelete = actionDelete;
    this.etPw = etPw;
    this.keyboard = keyboard;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater applies no layout params from the layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Five lookups run in order. For example, if action_cancel, action_delete and et_pw are found
    // but keyboard is missing, id names keyboard and tv_title is never looked up.
    missingId: {
      id = R.id.action_cancel;
      TextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_delete;
      TextView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.et_pw;
      SplitEditTextView etPw = ViewBindings.findChildViewById(rootView, id);
      if (etPw == null) {
        break missingId;
      }

      id = R.id.keyboard;
      Keyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new PinFragmentBinding((LinearLayout) rootView, actionCancel, actionDelete, etPw,
          keyboard, tvTitle);
    }
    // getResourceName turns the stored numeric ID into its resource name so the message says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

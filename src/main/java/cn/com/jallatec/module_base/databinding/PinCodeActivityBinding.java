/*
 * Binds the pin_code_activity layout: a LinearLayout root holding two ConstraintLayout sections
 * and a pinSwitch view kept as a plain View. Both inflate overloads end in bind. bind finds the
 * three children in declaration order and passes them to the private constructor, or throws a
 * NullPointerException naming the first child that is absent.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class PinCodeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout modifyPinCodeLayout;

  @NonNull
  public final ConstraintLayout pinCodeLayout;

  /**
   * Typed only as View, so a caller must cast it before using anything beyond View's own methods.
   */
  @NonNull
  public final View pinSwitch;

  /**
   * Called only from bind once all three lookups have succeeded, so no field is ever null.
   */
  private PinCodeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout modifyPinCodeLayout, @NonNull ConstraintLayout pinCodeLayout,
      @NonNull View pinSwitch) {
    this.rootView = rootView;
    this.modifyPinCodeLayout = modifyPinCodeLayout;
    this.pinCodeLayout = pinCodeLayout;
    this.pinSwitch = pinSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply layout params from the layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the branch below attaches, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pin_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinCodeActivityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Lookups go modify_pin_code_layout, then pin_code_layout, then pin_switch. For example, if
    // the first is found but pin_code_layout is missing, id names pin_code_layout and pin_switch
    // is never checked.
    missingId: {
      id = R.id.modify_pin_code_layout;
      ConstraintLayout modifyPinCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyPinCodeLayout == null) {
        break missingId;
      }

      id = R.id.pin_code_layout;
      ConstraintLayout pinCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeLayout == null) {
        break missingId;
      }

      id = R.id.pin_switch;
      View pinSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pinSwitch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new PinCodeActivityBinding((LinearLayout) rootView, modifyPinCodeLayout,
          pinCodeLayout, pinSwitch);
    }
    // Converts the failing numeric ID into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

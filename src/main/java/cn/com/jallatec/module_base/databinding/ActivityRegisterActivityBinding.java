/*
 * Binds the activity_register_activity layout, a LinearLayout root, to two required EditText
 * children, tv_mobilePhone and tv_name. Both inflate overloads end in bind, which finds each field
 * by ID and throws, naming the resource, when one is missing.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class ActivityRegisterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText tvMobilePhone;

  @NonNull
  public final EditText tvName;

  /**
   * Only bind invokes this, after both EditText lookups succeeded.
   */
  private ActivityRegisterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText tvMobilePhone, @NonNull EditText tvName) {
    this.rootView = rootView;
    this.tvMobilePhone = tvMobilePhone;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; a non-null parent still
    // provides its layout parameters.
    View root = inflater.inflate(R.layout.activity_register_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and reports the first one that is missing.
    int id;
    missingId: {
      // tv_mobilePhone is checked before tv_name, so when both are absent the exception names
      // tv_mobilePhone.
      id = R.id.tv_mobilePhone;
      // A view with this ID that is not an EditText causes ClassCastException on assignment
      // instead of the missing-view exception.
      EditText tvMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhone == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityRegisterActivityBinding((LinearLayout) rootView, tvMobilePhone, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

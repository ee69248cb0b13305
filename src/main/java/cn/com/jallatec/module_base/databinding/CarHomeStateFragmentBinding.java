/*
 * Binds the car_home_state_fragment layout, whose LinearLayout root is exposed twice: through
 * getRoot and as the rootLayout field. inflate creates the tree and passes it to bind, which looks
 * up the remaining child views and throws a NullPointerException naming the first id it cannot
 * find.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class CarHomeStateFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, as is actionSwitch, so any handling set on them uses the View API unless
   * the caller casts.
   */
  @NonNull
  public final View actionGoSetting;

  @NonNull
  public final View actionSwitch;

  @NonNull
  public final ImageView ivAcLoading;

  /**
   * Refers to the same object as rootView, since bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvRunningTime;

  @NonNull
  public final TextView tvTemperature;

  private CarHomeStateFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View actionGoSetting, @NonNull View actionSwitch, @NonNull ImageView ivAcLoading,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvRunningTime,
      @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.actionGoSetting = actionGoSetting;
    this.actionSwitch = actionSwitch;
    this.ivAcLoading = ivAcLoading;
    this.rootLayout = rootLayout;
    this.tvRunningTime = tvRunningTime;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarHomeStateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarHomeStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's own root; addView then attaches it
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.car_home_state_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarHomeStateFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.action_go_setting;
      View actionGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (actionGoSetting == null) {
        break missingId;
      }

      id = R.id.action_switch;
      View actionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (actionSwitch == null) {
        break missingId;
      }

      id = R.id.iv_ac_loading;
      ImageView ivAcLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivAcLoading == null) {
        break missingId;
      }

      // No lookup happens for rootLayout, so id is not updated and this step never triggers the
      // missing-view branch; if the root is not a LinearLayout, the cast throws ClassCastException
      // instead.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_running_time;
      TextView tvRunningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningTime == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object, cast twice.
      return new CarHomeStateFragmentBinding((LinearLayout) rootView, actionGoSetting, actionSwitch,
          ivAcLoading, rootLayout, tvRunningTime, tvTemperature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the air_conditioner_set layout: inflate builds the tree from that resource
 * and passes its root to bind. bind resolves the icon, action row and label, the control row, and
 * the two number pickers with their container, then fills the final fields once. Callers read the
 * public fields directly and use getRoot, typed as RelativeLayout, as the view to display. The
 * private constructor means every instance passes through bind's checks.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.NumberPickerView;
import cn.com.jallatec.module_base.R;

public final class AirConditionerSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * actionIcon is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View actionIcon;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView actionTurn;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final NumberPickerView picker1;

  @NonNull
  public final NumberPickerView picker2;

  @NonNull
  public final LinearLayout pickerLayout;

  private AirConditionerSetBinding(@NonNull RelativeLayout rootView, @NonNull View actionIcon,
      @NonNull LinearLayout actionLayout, @NonNull TextView actionTurn,
      @NonNull LinearLayout llControl, @NonNull NumberPickerView picker1,
      @NonNull NumberPickerView picker2, @NonNull LinearLayout pickerLayout) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionLayout = actionLayout;
    this.actionTurn = actionTurn;
    this.llControl = llControl;
    this.picker1 = picker1;
    this.picker2 = picker2;
    this.pickerLayout = pickerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirConditionerSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirConditionerSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, and attachment happens in the next step. That
    // way the inflater returns this layout's root, which bind needs, rather than the parent it
    // would return if it attached the view itself.
    View root = inflater.inflate(R.layout.air_conditioner_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirConditionerSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first one that returns null leaves the block with id
    // still set to that view's id; later views are not searched. Example: if picker2 is missing,
    // id equals R.id.picker2 when the block exits, and the message names picker2 even if
    // picker_layout is missing too.
    missingId: {
      id = R.id.action_icon;
      View actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.action_turn;
      TextView actionTurn = ViewBindings.findChildViewById(rootView, id);
      if (actionTurn == null) {
        break missingId;
      }

      id = R.id.ll_control;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.picker1;
      NumberPickerView picker1 = ViewBindings.findChildViewById(rootView, id);
      if (picker1 == null) {
        break missingId;
      }

      id = R.id.picker2;
      NumberPickerView picker2 = ViewBindings.findChildViewById(rootView, id);
      if (picker2 == null) {
        break missingId;
      }

      id = R.id.picker_layout;
      LinearLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerLayout == null) {
        break missingId;
      }

      return new AirConditionerSetBinding((RelativeLayout) rootView, actionIcon, actionLayout,
          actionTurn, llControl, picker1, picker2, pickerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

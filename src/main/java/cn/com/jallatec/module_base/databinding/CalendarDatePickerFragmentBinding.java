/*
 * Binds the year and month picker used by the schedule module: two NumberPickerView wheels with
 * their labels, a title, a complete action and a close control under a ConstraintLayout root.
 * inflate loads calendar_date_picker_fragment and passes it to bind. bind resolves the seven
 * children by id in declaration order and throws for the first one it cannot find.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.NumberPickerView;
import cn.com.jallatec.module_base.R;

/**
 * 日程模块日期选择器布局
 *
 */
public final class CalendarDatePickerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so whatever view type carries action_close is accepted; only View
   * methods such as click listeners are available without a cast.
   */
  @NonNull
  public final View actionClose;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final NumberPickerView monthWheelPick;

  @NonNull
  public final TextView pickerTitle;

  @NonNull
  public final TextView yearTv;

  @NonNull
  public final NumberPickerView yearWheelPick;

  private CalendarDatePickerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionClose, @NonNull TextView complete, @NonNull TextView monthTv,
      @NonNull NumberPickerView monthWheelPick, @NonNull TextView pickerTitle,
      @NonNull TextView yearTv, @NonNull NumberPickerView yearWheelPick) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.complete = complete;
    this.monthTv = monthTv;
    this.monthWheelPick = monthWheelPick;
    this.pickerTitle = pickerTitle;
    this.yearTv = yearTv;
    this.yearWheelPick = yearWheelPick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDatePickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDatePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching afterwards keeps root as the picker
    // layout, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_date_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDatePickerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup so a break reports the right view. If
    // year_wheel_pick is absent, the six earlier lookups succeed and the message ends in
    // id/year_wheel_pick.
    missingId: {
      id = R.id.action_close;
      View actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.month_wheel_pick;
      NumberPickerView monthWheelPick = ViewBindings.findChildViewById(rootView, id);
      if (monthWheelPick == null) {
        break missingId;
      }

      id = R.id.picker_title;
      TextView pickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      id = R.id.year_tv;
      TextView yearTv = ViewBindings.findChildViewById(rootView, id);
      if (yearTv == null) {
        break missingId;
      }

      id = R.id.year_wheel_pick;
      NumberPickerView yearWheelPick = ViewBindings.findChildViewById(rootView, id);
      if (yearWheelPick == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, and the cast needs that root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new CalendarDatePickerFragmentBinding((ConstraintLayout) rootView, actionClose,
          complete, monthTv, monthWheelPick, pickerTitle, yearTv, yearWheelPick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the data_range_picker layout and holds references to its ConstraintLayout root
 * and fifteen required children. These are three NumberPickerView fields named for year, month and
 * day, seven TextViews, four LinearLayouts and one plain View. The inflate overloads create the
 * views and pass the root to bind. bind looks up every child in a fixed order and calls the
 * private constructor only when all fifteen are found, so a live instance never holds a null
 * reference. Any missing child ends binding with a NullPointerException naming its id.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.NumberPickerView;
import cn.com.jallatec.module_base.R;

public final class DataRangePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View bottomArea;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * cancelButton and completeButton are TextViews, not Button subclasses, so any interaction is
   * set up through generic View methods such as setOnClickListener.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final TextView dayTv;

  /**
   * The three NumberPickerView wheels come from a separate UI library module. Each must be
   * declared as that class in the layout for the typed lookup in bind to succeed.
   */
  @NonNull
  public final NumberPickerView dayWheelPick;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final NumberPickerView monthWheelPick;

  @NonNull
  public final LinearLayout pickerLayout;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView yearTv;

  @NonNull
  public final NumberPickerView yearWheelPick;

  /**
   * The constructor is private and reached only from bind, after every lookup has returned
   * non-null, so the NonNull annotations on these parameters always hold.
   */
  private DataRangePickerBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomArea,
      @NonNull LinearLayout buttonLayout, @NonNull TextView cancelButton,
      @NonNull TextView completeButton, @NonNull TextView dayTv,
      @NonNull NumberPickerView dayWheelPick, @NonNull TextView endTime, @NonNull TextView monthTv,
      @NonNull NumberPickerView monthWheelPick, @NonNull LinearLayout pickerLayout,
      @NonNull TextView startTime, @NonNull LinearLayout tagLayout, @NonNull LinearLayout titleLayout,
      @NonNull TextView yearTv, @NonNull NumberPickerView yearWheelPick) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.completeButton = completeButton;
    this.dayTv = dayTv;
    this.dayWheelPick = dayWheelPick;
    this.endTime = endTime;
    this.monthTv = monthTv;
    this.monthWheelPick = monthWheelPick;
    this.pickerLayout = pickerLayout;
    this.startTime = startTime;
    this.tagLayout = tagLayout;
    this.titleLayout = titleLayout;
    this.yearTv = yearTv;
    this.yearWheelPick = yearWheelPick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are applied only once a caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the picker's own ConstraintLayout root instead of the parent, which
    // bind needs. Manual attachment then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.data_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataRangePickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run from bottom_area through year_wheel_pick in the order written. If several views
    // are missing, only the first in that order is reported. For example, if both day_tv and
    // year_tv are absent, the break happens at day_tv, and year_tv is never checked.
    missingId: {
      id = R.id.bottom_area;
      View bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.complete_button;
      TextView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.day_wheel_pick;
      NumberPickerView dayWheelPick = ViewBindings.findChildViewById(rootView, id);
      if (dayWheelPick == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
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

      id = R.id.picker_layout;
      LinearLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerLayout == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.year_tv;
      TextView yearTv = ViewBindings.findChildViewById(rootView, id);
      if (yearTv == null) {
        break missingId;
      }

      id = R.id.year_wheel_pick;
      // This is the last of the fifteen lookups. Reaching the next statement means every reference
      // is non-null.
      NumberPickerView yearWheelPick = ViewBindings.findChildViewById(rootView, id);
      if (yearWheelPick == null) {
        break missingId;
      }

      // All fifteen views are passed by position, so this argument order must match the
      // constructor's parameter order. Swapping two of the same type, such as startTime and
      // endTime, would still compile but would store each view in the wrong field.
      return new DataRangePickerBinding((ConstraintLayout) rootView, bottomArea, buttonLayout,
          cancelButton, completeButton, dayTv, dayWheelPick, endTime, monthTv, monthWheelPick,
          pickerLayout, startTime, tagLayout, titleLayout, yearTv, yearWheelPick);
    }
    // getResourceName converts the id left by the failed lookup into its package-qualified name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

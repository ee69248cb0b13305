/*
 * Binds the calendar_picker_fragment layout, a ConstraintLayout root holding a month TextView and
 * a com.haibin.calendarview CalendarView. CalendarBottomSheet2Binding uses the same id names,
 * month and month_calendar, but each binding searches only under its own root. inflate hands off
 * to bind, which fails at once and names the missing id.
 */
package cn.com.jallatec.module_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_car.R;

import com.haibin.calendarview.CalendarView;

public final class CalendarPickerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView month;

  @NonNull
  public final CalendarView monthCalendar;

  private CalendarPickerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView month, @NonNull CalendarView monthCalendar) {
    this.rootView = rootView;
    this.month = month;
    this.monthCalendar = monthCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarPickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_picker_fragment, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException here, so a caller
    // that wants the view attached must pass the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarPickerFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.month_calendar;
      CalendarView monthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendar == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; month is checked first, so if both views are
      // absent the error names month.
      return new CalendarPickerFragmentBinding((ConstraintLayout) rootView, month, monthCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

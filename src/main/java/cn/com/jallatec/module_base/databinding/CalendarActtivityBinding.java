/*
 * Binds a calendar screen under a LinearLayout root. It exposes a month CalendarView, a
 * RecyclerView for the current schedule, day, month, week and today texts, a schedule add
 * container and a plain view for the today background. inflate loads calendar_acttivity and passes
 * it to bind. bind looks up all eight children in declaration order and throws for the first one
 * absent, so every public field of a returned binding is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

import com.haibin.calendarview.CalendarView;

/**
 * Same views as CalendarFragmentBinding except that datePick and noEvent are missing, so the two
 * are not interchangeable.
 */
public final class CalendarActtivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view type with the add_today_bg id is accepted, and callers must
   * cast to use methods beyond View.
   */
  @NonNull
  public final View addTodayBg;

  @NonNull
  public final RecyclerView currentScheduleList;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView month;

  @NonNull
  public final CalendarView monthCalendar;

  @NonNull
  public final ConstraintLayout scheduleAdd;

  @NonNull
  public final TextView today;

  @NonNull
  public final TextView week;

  private CalendarActtivityBinding(@NonNull LinearLayout rootView, @NonNull View addTodayBg,
      @NonNull RecyclerView currentScheduleList, @NonNull TextView day, @NonNull TextView month,
      @NonNull CalendarView monthCalendar, @NonNull ConstraintLayout scheduleAdd,
      @NonNull TextView today, @NonNull TextView week) {
    this.rootView = rootView;
    this.addTodayBg = addTodayBg;
    this.currentScheduleList = currentScheduleList;
    this.day = day;
    this.month = month;
    this.monthCalendar = monthCalendar;
    this.scheduleAdd = scheduleAdd;
    this.today = today;
    this.week = week;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarActtivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarActtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps root as the calendar layout; the parent supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_acttivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarActtivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the thrown message names the failing view. If only
    // week is missing, the first seven lookups succeed and the message ends in id/week.
    missingId: {
      id = R.id.add_today_bg;
      View addTodayBg = ViewBindings.findChildViewById(rootView, id);
      if (addTodayBg == null) {
        break missingId;
      }

      id = R.id.current_schedule_list;
      RecyclerView currentScheduleList = ViewBindings.findChildViewById(rootView, id);
      if (currentScheduleList == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.month_calendar;
      // CalendarView here is the com.haibin.calendarview widget, not android.widget.CalendarView,
      // so the view with this id must be of that library class.
      CalendarView monthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendar == null) {
        break missingId;
      }

      id = R.id.schedule_add;
      ConstraintLayout scheduleAdd = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAdd == null) {
        break missingId;
      }

      id = R.id.today;
      TextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top element is another type throws
      // ClassCastException.
      return new CalendarActtivityBinding((LinearLayout) rootView, addTodayBg, currentScheduleList,
          day, month, monthCalendar, scheduleAdd, today, week);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

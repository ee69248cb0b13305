/*
 * Binds the calendar fragment layout under a LinearLayout root. It exposes a month CalendarView, a
 * schedule RecyclerView, a no-event text, a date pick container, day, month, week and today texts,
 * a schedule add container and a plain today background view. inflate loads calendar_fragment and
 * passes it to bind. bind looks up all ten children in declaration order and throws as soon as one
 * is absent, so a returned binding has every field set.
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
 * Extends the view set of CalendarActtivityBinding with datePick and noEvent; it binds a different
 * layout file, calendar_fragment.
 */
public final class CalendarFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View addTodayBg;

  @NonNull
  public final RecyclerView currentScheduleList;

  /**
   * Typed as ConstraintLayout, so the view with the date_pick id must be that class or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout datePick;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView month;

  @NonNull
  public final CalendarView monthCalendar;

  /**
   * A TextView looked up like the others, so the layout must contain no_event even when there are
   * events to show, or bind throws.
   */
  @NonNull
  public final TextView noEvent;

  @NonNull
  public final ConstraintLayout scheduleAdd;

  @NonNull
  public final TextView today;

  @NonNull
  public final TextView week;

  private CalendarFragmentBinding(@NonNull LinearLayout rootView, @NonNull View addTodayBg,
      @NonNull RecyclerView currentScheduleList, @NonNull ConstraintLayout datePick,
      @NonNull TextView day, @NonNull TextView month, @NonNull CalendarView monthCalendar,
      @NonNull TextView noEvent, @NonNull ConstraintLayout scheduleAdd, @NonNull TextView today,
      @NonNull TextView week) {
    this.rootView = rootView;
    this.addTodayBg = addTodayBg;
    this.currentScheduleList = currentScheduleList;
    this.datePick = datePick;
    this.day = day;
    this.month = month;
    this.monthCalendar = monthCalendar;
    this.noEvent = noEvent;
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
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the fragment layout itself while still applying the
    // parent's layout params. addView is called only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the exception names the first missing view. With
    // date_pick absent, add_today_bg and current_schedule_list are found, then the break leaves id
    // at date_pick and the message ends in id/date_pick.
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

      id = R.id.date_pick;
      ConstraintLayout datePick = ViewBindings.findChildViewById(rootView, id);
      if (datePick == null) {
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
      CalendarView monthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendar == null) {
        break missingId;
      }

      id = R.id.no_event;
      TextView noEvent = ViewBindings.findChildViewById(rootView, id);
      if (noEvent == null) {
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

      // The cast needs a LinearLayout root; another root type throws ClassCastException even after
      // every child was found.
      return new CalendarFragmentBinding((LinearLayout) rootView, addTodayBg, currentScheduleList,
          datePick, day, month, monthCalendar, noEvent, scheduleAdd, today, week);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

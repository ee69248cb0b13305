/*
 * Holds typed references to the views of the schedule_edit_fragment layout, whose root is a
 * LinearLayout. Both inflate overloads funnel into bind, which looks up twenty-seven child views
 * by id one after another. Only when every lookup succeeds does bind pass them to the private
 * constructor. The first missing id ends the search and is reported by its resource name in a
 * NullPointerException. Every reference is final, so a binding never changes after bind returns
 * it, and getRoot hands back the same root that bind received.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;
import cn.com.jallatec.module_base.widget.SwitchButton;

/**
 * Instances come only from bind, because the constructor is private. Adding a view to the layout
 * means adding a field, a constructor parameter, an assignment and a lookup here together, or the
 * new view stays unbound.
 */
public final class ScheduleEditFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allDay;

  @NonNull
  public final ConstraintLayout allDayLayout;

  /**
   * The lookup result is assigned to this widget type. If the layout puts a different view class
   * under all_day_switch, bind therefore fails with a ClassCastException at that assignment rather
   * than with the missing-view error. The same holds for every other typed reference in the class.
   */
  @NonNull
  public final SwitchButton allDaySwitch;

  @NonNull
  public final View bg;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg3;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final View dividingLineForAllDay;

  @NonNull
  public final View dividingLineForRepeat;

  @NonNull
  public final View dividingLineForStartTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ConstraintLayout endTimeLayout;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView position;

  @NonNull
  public final ConstraintLayout positionLayout;

  @NonNull
  public final TextView positionTv;

  @NonNull
  public final EditText questionsDescriptionEt;

  @NonNull
  public final TextView remind;

  @NonNull
  public final ConstraintLayout remindLayout;

  @NonNull
  public final TextView remindTv;

  @NonNull
  public final TextView repeat;

  @NonNull
  public final ConstraintLayout repeatLayout;

  @NonNull
  public final TextView repeatTv;

  @NonNull
  public final TextView sheduleDelete;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final ConstraintLayout startTimeLayout;

  @NonNull
  public final TextView startTimeTv;

  /**
   * Every parameter is stored unchanged. Many share the types TextView, View or ConstraintLayout,
   * so swapping two of them in the call from bind would still compile but would bind the wrong
   * views; the order here must match that call.
   */
  private ScheduleEditFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView allDay,
      @NonNull ConstraintLayout allDayLayout, @NonNull SwitchButton allDaySwitch,
      @NonNull View bg, @NonNull View bg2, @NonNull View bg3, @NonNull TextView countTv,
      @NonNull View dividingLineForAllDay, @NonNull View dividingLineForRepeat,
      @NonNull View dividingLineForStartTime, @NonNull TextView endTime,
      @NonNull ConstraintLayout endTimeLayout, @NonNull TextView endTimeTv,
      @NonNull TextView position, @NonNull ConstraintLayout positionLayout,
      @NonNull TextView positionTv, @NonNull EditText questionsDescriptionEt,
      @NonNull TextView remind, @NonNull ConstraintLayout remindLayout, @NonNull TextView remindTv,
      @NonNull TextView repeat, @NonNull ConstraintLayout repeatLayout, @NonNull TextView repeatTv,
      @NonNull TextView sheduleDelete, @NonNull TextView startTime,
      @NonNull ConstraintLayout startTimeLayout, @NonNull TextView startTimeTv) {
    this.rootView = rootView;
    this.allDay = allDay;
    this.allDayLayout = allDayLayout;
    this.allDaySwitch = allDaySwitch;
    this.bg = bg;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.countTv = countTv;
    this.dividingLineForAllDay = dividingLineForAllDay;
    this.dividingLineForRepeat = dividingLineForRepeat;
    this.dividingLineForStartTime = dividingLineForStartTime;
    this.endTime = endTime;
    this.endTimeLayout = endTimeLayout;
    this.endTimeTv = endTimeTv;
    this.position = position;
    this.positionLayout = positionLayout;
    this.positionTv = positionTv;
    this.questionsDescriptionEt = questionsDescriptionEt;
    this.remind = remind;
    this.remindLayout = remindLayout;
    this.remindTv = remindTv;
    this.repeat = repeat;
    this.repeatLayout = repeatLayout;
    this.repeatTv = repeatTv;
    this.sheduleDelete = sheduleDelete;
    this.startTime = startTime;
    this.startTimeLayout = startTimeLayout;
    this.startTimeTv = startTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent produce the root's
    // LayoutParams from its layout_ attributes. It also keeps the returned view as the inflated
    // root rather than the parent, which is the view bind has to search.
    View root = inflater.inflate(R.layout.schedule_edit_fragment, parent, false);
    // A true attachToParent requires a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleEditFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Setting id before each search is what makes the report exact. For example, with all_day
      // found but all_day_layout absent, the second check breaks out while id still equals
      // R.id.all_day_layout.
      id = R.id.all_day;
      TextView allDay = ViewBindings.findChildViewById(rootView, id);
      if (allDay == null) {
        break missingId;
      }

      id = R.id.all_day_layout;
      ConstraintLayout allDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (allDayLayout == null) {
        break missingId;
      }

      id = R.id.all_day_switch;
      SwitchButton allDaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (allDaySwitch == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bg_2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg_3;
      View bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.dividing_line_for_all_day;
      View dividingLineForAllDay = ViewBindings.findChildViewById(rootView, id);
      if (dividingLineForAllDay == null) {
        break missingId;
      }

      id = R.id.dividing_line_for_repeat;
      View dividingLineForRepeat = ViewBindings.findChildViewById(rootView, id);
      if (dividingLineForRepeat == null) {
        break missingId;
      }

      id = R.id.dividing_line_for_start_time;
      View dividingLineForStartTime = ViewBindings.findChildViewById(rootView, id);
      if (dividingLineForStartTime == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      ConstraintLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_layout;
      ConstraintLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      id = R.id.position_tv;
      TextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      id = R.id.questions_description_et;
      EditText questionsDescriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (questionsDescriptionEt == null) {
        break missingId;
      }

      id = R.id.remind;
      TextView remind = ViewBindings.findChildViewById(rootView, id);
      if (remind == null) {
        break missingId;
      }

      id = R.id.remind_layout;
      ConstraintLayout remindLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.remind_tv;
      TextView remindTv = ViewBindings.findChildViewById(rootView, id);
      if (remindTv == null) {
        break missingId;
      }

      id = R.id.repeat;
      TextView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.repeat_layout;
      ConstraintLayout repeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatLayout == null) {
        break missingId;
      }

      id = R.id.repeat_tv;
      TextView repeatTv = ViewBindings.findChildViewById(rootView, id);
      if (repeatTv == null) {
        break missingId;
      }

      id = R.id.shedule_delete;
      TextView sheduleDelete = ViewBindings.findChildViewById(rootView, id);
      if (sheduleDelete == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_layout;
      ConstraintLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null views. The argument order
      // mirrors the constructor's parameter list.
      return new ScheduleEditFragmentBinding((LinearLayout) rootView, allDay, allDayLayout,
          allDaySwitch, bg, bg2, bg3, countTv, dividingLineForAllDay, dividingLineForRepeat,
          dividingLineForStartTime, endTime, endTimeLayout, endTimeTv, position, positionLayout,
          positionTv, questionsDescriptionEt, remind, remindLayout, remindTv, repeat, repeatLayout,
          repeatTv, sheduleDelete, startTime, startTimeLayout, startTimeTv);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

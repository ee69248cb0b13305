/*
 * Holds typed references to the eight child views of the schedule_list_item layout under a
 * LinearLayout root. Both inflate overloads end in bind, which finds each child by id in a fixed
 * order. The first id not found stops the search and is thrown as a NullPointerException naming
 * that resource. A binding is immutable once built.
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

import cn.com.jallatec.module_base.R;

public final class ScheduleListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final TextView day;

  @NonNull
  public final View leftBg;

  @NonNull
  public final TextView monthYaer;

  @NonNull
  public final TextView scheduleState;

  @NonNull
  public final TextView scheduleTime;

  @NonNull
  public final TextView scheduleTitle;

  @NonNull
  public final TextView week;

  /**
   * Stores each view as given. Seven of the parameters are TextViews or plain Views, so the order
   * here must match bind's call exactly; a swap would compile but bind the wrong view.
   */
  private ScheduleListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout dateLayout, @NonNull TextView day, @NonNull View leftBg,
      @NonNull TextView monthYaer, @NonNull TextView scheduleState,
      @NonNull TextView scheduleTime, @NonNull TextView scheduleTitle, @NonNull TextView week) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.day = day;
    this.leftBg = leftBg;
    this.monthYaer = monthYaer;
    this.scheduleState = scheduleState;
    this.scheduleTime = scheduleTime;
    this.scheduleTitle = scheduleTitle;
    this.week = week;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. Attachment happens below, so the
    // method returns the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.schedule_list_item, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Each lookup records its id first; if date_layout is missing, the search stops at once and
      // the error names date_layout, not any later view.
      id = R.id.date_layout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.left_bg;
      View leftBg = ViewBindings.findChildViewById(rootView, id);
      if (leftBg == null) {
        break missingId;
      }

      id = R.id.month_yaer;
      TextView monthYaer = ViewBindings.findChildViewById(rootView, id);
      if (monthYaer == null) {
        break missingId;
      }

      id = R.id.schedule_state;
      TextView scheduleState = ViewBindings.findChildViewById(rootView, id);
      if (scheduleState == null) {
        break missingId;
      }

      id = R.id.schedule_time;
      TextView scheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTime == null) {
        break missingId;
      }

      id = R.id.schedule_title;
      TextView scheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitle == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // Runs only after all eight views were found. The cast to LinearLayout throws
      // ClassCastException if the bound root is some other type.
      return new ScheduleListItemBinding((LinearLayout) rootView, dateLayout, day, leftBg,
          monthYaer, scheduleState, scheduleTime, scheduleTitle, week);
    }
    // The resource name gives the package:id/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

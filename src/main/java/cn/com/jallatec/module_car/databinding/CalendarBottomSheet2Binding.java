/*
 * Binds the calendar_bottom_sheet2 layout: a ConstraintLayout root holding a close view, a
 * complete TextView, an arrow image, a month TextView, a CalendarView from the
 * com.haibin.calendarview library and a title TextView. The root is exposed twice, through getRoot
 * and through rootBottomSheet. An instance comes from inflate followed by bind, or from bind alone
 * on an existing view. bind finds the six children in a fixed order and throws at the first
 * missing one, so every field of a returned binding is non-null.
 */
package cn.com.jallatec.module_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_car.R;

import com.haibin.calendarview.CalendarView;

public final class CalendarBottomSheet2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods such as setOnClickListener are available without a
   * cast.
   */
  @NonNull
  public final View actionClose;

  @NonNull
  public final TextView complete;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView month;

  /**
   * This is com.haibin.calendarview.CalendarView, not android.widget.CalendarView, so its API is
   * that library's.
   */
  @NonNull
  public final CalendarView monthCalendar;

  @NonNull
  public final TextView pickerTitle;

  @NonNull
  public final ConstraintLayout rootBottomSheet;

  private CalendarBottomSheet2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View actionClose, @NonNull TextView complete, @NonNull ImageView ivArrow,
      @NonNull TextView month, @NonNull CalendarView monthCalendar,
      @NonNull TextView pickerTitle, @NonNull ConstraintLayout rootBottomSheet) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.complete = complete;
    this.ivArrow = ivArrow;
    this.month = month;
    this.monthCalendar = monthCalendar;
    this.pickerTitle = pickerTitle;
    this.rootBottomSheet = rootBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBottomSheet2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarBottomSheet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_bottom_sheet2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarBottomSheet2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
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

      // AppointDetailBlockBinding also uses iv_arrow, but this lookup searches only under this
      // rootView, so the two layouts do not get in each other's way.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.picker_title;
      TextView pickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      // rootBottomSheet is the root itself rather than a child that was looked up, and it is the
      // same object getRoot returns; the cast runs only after all six lookups have succeeded.
      ConstraintLayout rootBottomSheet = (ConstraintLayout) rootView;

      return new CalendarBottomSheet2Binding((ConstraintLayout) rootView, actionClose, complete,
          ivArrow, month, monthCalendar, pickerTitle, rootBottomSheet);
    }
    // For example, if month_calendar is absent, id still holds R.id.month_calendar from its
    // assignment and the message ends in id/month_calendar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

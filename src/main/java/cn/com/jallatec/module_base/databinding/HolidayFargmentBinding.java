/*
 * Binds the text views with IDs all_day, date, holiday_name and region in the holiday_fargment
 * layout, whose root is a FrameLayout. Callers either inflate that layout through the inflate
 * overloads or pass an existing root to bind. Both paths run the same four lookups, and bind
 * throws on the first ID it cannot find.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

/**
 * Each instance belongs to one view tree; to bind another root, call bind again rather than reuse
 * the holder.
 */
public final class HolidayFargmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView allDay;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView holidayName;

  @NonNull
  public final TextView region;

  /**
   * Receives only views that bind has already checked, so no field is ever null.
   */
  private HolidayFargmentBinding(@NonNull FrameLayout rootView, @NonNull TextView allDay,
      @NonNull TextView date, @NonNull TextView holidayName, @NonNull TextView region) {
    this.rootView = rootView;
    this.allDay = allDay;
    this.date = date;
    this.holidayName = holidayName;
    this.region = region;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolidayFargmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the attach flag must stay false; the caller adds the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolidayFargmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below keeps the root returned from inflate
    // and the view that bind receives the same object.
    View root = inflater.inflate(R.layout.holiday_fargment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolidayFargmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view and reports its ID below.
    int id;
    missingId: {
      // all_day is resolved first and region last, so a layout that lacks both date and region
      // reports date.
      id = R.id.all_day;
      TextView allDay = ViewBindings.findChildViewById(rootView, id);
      if (allDay == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.holiday_name;
      TextView holidayName = ViewBindings.findChildViewById(rootView, id);
      if (holidayName == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only after the four lookups succeed; a different root type
      // fails with ClassCastException.
      return new HolidayFargmentBinding((FrameLayout) rootView, allDay, date, holidayName, region);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that names the resource, so a layout that drifts from this
    // class fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

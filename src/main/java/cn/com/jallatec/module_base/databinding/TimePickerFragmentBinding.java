/*
 * Binds the time_picker_fragment layout, a year, month, day, hour and minute picker under a
 * ConstraintLayout root. It holds five NumberPickerView wheels, each with a paired TextView, plus
 * a title, a close view and a complete text. Inflation funnels into bind, which looks up all
 * thirteen children in a fixed order. bind builds the binding only if every child is present;
 * otherwise it throws with the resource name of the missing view.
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

public final class TimePickerFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Plain View type, so no particular widget class is required for the close control.
     */
    @NonNull
    public final View actionClose;

    @NonNull
    public final TextView complete;

    @NonNull
    public final TextView dayTv;

    @NonNull
    public final NumberPickerView dayWheelPick;

    @NonNull
    public final TextView hourTv;

    @NonNull
    public final NumberPickerView hourWheelPick;

    @NonNull
    public final TextView minuteTv;

    @NonNull
    public final NumberPickerView minuteWheelPick;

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

    /**
     * Private, so instances exist only after bind has found every view. The fields are final and
     * never reassigned.
     */
    private TimePickerFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull View actionClose, @NonNull TextView complete, @NonNull TextView dayTv,
            @NonNull NumberPickerView dayWheelPick, @NonNull TextView hourTv,
            @NonNull NumberPickerView hourWheelPick, @NonNull TextView minuteTv,
            @NonNull NumberPickerView minuteWheelPick, @NonNull TextView monthTv,
            @NonNull NumberPickerView monthWheelPick, @NonNull TextView pickerTitle,
            @NonNull TextView yearTv, @NonNull NumberPickerView yearWheelPick) {
        this.rootView = rootView;
        this.actionClose = actionClose;
        this.complete = complete;
        this.dayTv = dayTv;
        this.dayWheelPick = dayWheelPick;
        this.hourTv = hourTv;
        this.hourWheelPick = hourWheelPick;
        this.minuteTv = minuteTv;
        this.minuteWheelPick = minuteWheelPick;
        this.monthTv = monthTv;
        this.monthWheelPick = monthWheelPick;
        this.pickerTitle = pickerTitle;
        this.yearTv = yearTv;
        this.yearWheelPick = yearWheelPick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind was given, which is the top of the inflated tree.
        return rootView;
    }

    @NonNull
    public static TimePickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the layout's own top view and a supplied parent only
        // provides layout params. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.time_picker_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimePickerFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first and breaks out on null, so the code after this block always
        // knows which id failed. For example, if hour_tv is missing, dayTv and dayWheelPick were
        // already found. The message then names hour_tv, and the minute, month, title and year
        // lookups are not attempted.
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

            id = R.id.hour_tv;
            TextView hourTv = ViewBindings.findChildViewById(rootView, id);
            if (hourTv == null) {
                break missingId;
            }

            id = R.id.hour_wheel_pick;
            NumberPickerView hourWheelPick = ViewBindings.findChildViewById(rootView, id);
            if (hourWheelPick == null) {
                break missingId;
            }

            id = R.id.minute_tv;
            TextView minuteTv = ViewBindings.findChildViewById(rootView, id);
            if (minuteTv == null) {
                break missingId;
            }

            id = R.id.minute_wheel_pick;
            // The generic lookup casts on assignment, so a view of another class carrying
            // minute_wheel_pick throws ClassCastException instead of taking the missing-view path.
            NumberPickerView minuteWheelPick = ViewBindings.findChildViewById(rootView, id);
            if (minuteWheelPick == null) {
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
            // The final lookup; once it succeeds, no required child is missing.
            NumberPickerView yearWheelPick = ViewBindings.findChildViewById(rootView, id);
            if (yearWheelPick == null) {
                break missingId;
            }

            // Reached only with all thirteen views found. The cast requires the root to be a
            // ConstraintLayout.
            return new TimePickerFragmentBinding((ConstraintLayout) rootView, actionClose, complete,
                    dayTv, dayWheelPick, hourTv, hourWheelPick, minuteTv, minuteWheelPick, monthTv,
                    monthWheelPick, pickerTitle, yearTv, yearWheelPick);
        }
        // Reached only through a break. getResourceName gives the full package:type/name of the
        // id, which goes into the thrown NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

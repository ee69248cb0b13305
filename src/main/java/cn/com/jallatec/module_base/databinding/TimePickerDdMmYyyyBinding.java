/*
 * Binds the time_picker_dd_mm_yyyy layout, a day, month and year picker under a ConstraintLayout
 * root. It holds three NumberPickerView wheels, each paired with a TextView, plus a title, a close
 * view, a complete text and three LinearLayout containers. The inflate overloads build the tree
 * and pass it to bind. bind resolves all twelve children in a fixed order and only then constructs
 * the binding. Callers read the public fields after bind returns, and no other state is kept.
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

public final class TimePickerDdMmYyyyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so the close control may be any view class in the layout.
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
    public final TextView monthTv;

    @NonNull
    public final NumberPickerView monthWheelPick;

    @NonNull
    public final LinearLayout pickerLayout;

    @NonNull
    public final TextView pickerTitle;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView yearTv;

    @NonNull
    public final NumberPickerView yearWheelPick;

    /**
     * Private, so every instance comes from bind and each field is non-null by the time a caller
     * sees it.
     */
    private TimePickerDdMmYyyyBinding(@NonNull ConstraintLayout rootView,
            @NonNull View actionClose, @NonNull TextView complete, @NonNull TextView dayTv,
            @NonNull NumberPickerView dayWheelPick, @NonNull TextView monthTv,
            @NonNull NumberPickerView monthWheelPick, @NonNull LinearLayout pickerLayout,
            @NonNull TextView pickerTitle, @NonNull LinearLayout tagLayout,
            @NonNull LinearLayout titleLayout, @NonNull TextView yearTv,
            @NonNull NumberPickerView yearWheelPick) {
        this.rootView = rootView;
        this.actionClose = actionClose;
        this.complete = complete;
        this.dayTv = dayTv;
        this.dayWheelPick = dayWheelPick;
        this.monthTv = monthTv;
        this.monthWheelPick = monthWheelPick;
        this.pickerLayout = pickerLayout;
        this.pickerTitle = pickerTitle;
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
    public static TimePickerDdMmYyyyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root stays detached and has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimePickerDdMmYyyyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout root and a given
        // parent only supplies layout params. Passing attachToParent as true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.time_picker_dd_mm_yyyy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimePickerDdMmYyyyBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the code after the block can name the view
        // that was missing.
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

            id = R.id.day_tv;
            TextView dayTv = ViewBindings.findChildViewById(rootView, id);
            if (dayTv == null) {
                break missingId;
            }

            id = R.id.day_wheel_pick;
            // findChildViewById is generic, so the assignment casts the found view. A view of
            // another class under day_wheel_pick throws ClassCastException here rather than taking
            // the missing-view path.
            NumberPickerView dayWheelPick = ViewBindings.findChildViewById(rootView, id);
            if (dayWheelPick == null) {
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

            // Lookups run in this fixed order. If both picker_layout and year_tv are absent, the
            // error names picker_layout and the remaining lookups are skipped.
            id = R.id.picker_layout;
            LinearLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (pickerLayout == null) {
                break missingId;
            }

            id = R.id.picker_title;
            TextView pickerTitle = ViewBindings.findChildViewById(rootView, id);
            if (pickerTitle == null) {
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
            // This is the last lookup, so passing it means every required child exists.
            NumberPickerView yearWheelPick = ViewBindings.findChildViewById(rootView, id);
            if (yearWheelPick == null) {
                break missingId;
            }

            // The cast needs the root of the tree to be a ConstraintLayout; otherwise it throws
            // ClassCastException.
            return new TimePickerDdMmYyyyBinding((ConstraintLayout) rootView, actionClose, complete,
                    dayTv, dayWheelPick, monthTv, monthWheelPick, pickerLayout, pickerTitle,
                    tagLayout, titleLayout, yearTv, yearWheelPick);
        }
        // Reached only through a break. id is then the first id not found, and its name becomes
        // part of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

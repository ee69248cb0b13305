/*
 * Binds the year_month_picker_fragment layout, which has a label TextView and a NumberPickerView
 * wheel for the month and another pair for the year, all under a ConstraintLayout root. inflate
 * builds the tree and calls bind. bind looks up all four children and returns them as final
 * fields, or throws naming the first one it cannot find.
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

import cn.com.jallatec.lib_ui.NumberPickerView;
import cn.com.jallatec.module_car.R;

public final class YearMonthPickerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView monthTv;

  /**
   * The wheel fields use the library NumberPickerView type, so the layout must declare that class
   * at month_wheel_pick and year_wheel_pick; a view of another class at those ids throws
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final NumberPickerView monthWheelPick;

  @NonNull
  public final TextView yearTv;

  @NonNull
  public final NumberPickerView yearWheelPick;

  private YearMonthPickerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView monthTv, @NonNull NumberPickerView monthWheelPick,
      @NonNull TextView yearTv, @NonNull NumberPickerView yearWheelPick) {
    this.rootView = rootView;
    this.monthTv = monthTv;
    this.monthWheelPick = monthWheelPick;
    this.yearTv = yearTv;
    this.yearWheelPick = yearWheelPick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearMonthPickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the view detached and without parent layout parameters; the
    // caller then adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearMonthPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.year_month_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearMonthPickerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookup order is month label, month wheel, year label, year wheel; if several views are
    // absent, the exception names the earliest in this order.
    missingId: {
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

      id = R.id.year_tv;
      TextView yearTv = ViewBindings.findChildViewById(rootView, id);
      if (yearTv == null) {
        break missingId;
      }

      id = R.id.year_wheel_pick;
      NumberPickerView yearWheelPick = ViewBindings.findChildViewById(rootView, id);
      if (yearWheelPick == null) {
        break missingId;
      }

      return new YearMonthPickerFragmentBinding((ConstraintLayout) rootView, monthTv,
          monthWheelPick, yearTv, yearWheelPick);
    }
    // The root's resources turn the numeric id into its name; the exception message is the fixed
    // prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the my_schedule_list_item layout: a ConstraintLayout root with three TextViews and a
 * LinearLayout, kept as final fields. The inflate overloads inflate the layout and pass its root
 * to bind. bind finds each child by id and either returns a filled instance or throws, naming the
 * first id it could not find.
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

public final class MyScheduleListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView week;

  @NonNull
  public final TextView yearAndMonth;

  private MyScheduleListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView day,
      @NonNull LinearLayout itemLayout, @NonNull TextView week,
      @NonNull TextView yearAndMonth) {
    this.rootView = rootView;
    this.day = day;
    this.itemLayout = itemLayout;
    this.week = week;
    this.yearAndMonth = yearAndMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyScheduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_schedule_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyScheduleListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order day, item_layout, week, year_and_month; the first null breaks out
    // with id still set to that child's id.
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.year_and_month;
      TextView yearAndMonth = ViewBindings.findChildViewById(rootView, id);
      if (yearAndMonth == null) {
        break missingId;
      }

      return new MyScheduleListItemBinding((ConstraintLayout) rootView, day, itemLayout, week,
          yearAndMonth);
    }
    // getResourceName turns the int id into its full resource name, so the NullPointerException
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

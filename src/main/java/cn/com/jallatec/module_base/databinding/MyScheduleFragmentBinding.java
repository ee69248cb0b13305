/*
 * Binds the my_schedule_fragment layout: a LinearLayout root holding an ImageView, a RecyclerView
 * and a SmartRefreshLayout, exposed as final fields. Either inflate overload inflates the layout
 * and hands the root to bind. bind looks up each child by id and builds the instance only when all
 * three are found.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MyScheduleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addSchedule;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private MyScheduleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addSchedule, @NonNull RecyclerView scheduleList,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.addSchedule = addSchedule;
    this.scheduleList = scheduleList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the root gets layout params from it
    // without being added. Adding happens separately below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.my_schedule_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyScheduleFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id naming the first child
    // not found. For example, with add_schedule and smart_refresh both absent, the message names
    // add_schedule.
    missingId: {
      id = R.id.add_schedule;
      ImageView addSchedule = ViewBindings.findChildViewById(rootView, id);
      if (addSchedule == null) {
        break missingId;
      }

      id = R.id.schedule_list;
      RecyclerView scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MyScheduleFragmentBinding((LinearLayout) rootView, addSchedule, scheduleList,
          smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the trip record fragment layout: a FrameLayout root holding a refresh layout, a
 * RecyclerView, and several text, image and layout views. inflate builds the layout and hands it
 * to bind. bind checks thirteen child ids in sequence and calls the private constructor only after
 * all are found, so every field of a built instance is non-null. Callers reach the child views
 * through the public final fields and the root through getRoot.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TripRecordFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout llBottomDelete;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RelativeLayout noTripAbility;

  @NonNull
  public final TextView noTripAbilityTips;

  /**
   * The type comes from an external library, so the view under this id must be that class or a
   * subclass; otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView selectDate;

  @NonNull
  public final TextView totalMileageLabel;

  @NonNull
  public final TextView tripDistance;

  @NonNull
  public final RecyclerView tripList;

  @NonNull
  public final TextView tvSelectedCount;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vSelector;

  private TripRecordFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView emptyImage, @NonNull LinearLayout llBottomDelete,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llSelectAll,
      @NonNull RelativeLayout noTripAbility, @NonNull TextView noTripAbilityTips,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView selectDate,
      @NonNull TextView totalMileageLabel, @NonNull TextView tripDistance,
      @NonNull RecyclerView tripList, @NonNull TextView tvSelectedCount, @NonNull View vSelector) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.llBottomDelete = llBottomDelete;
    this.llDelete = llDelete;
    this.llSelectAll = llSelectAll;
    this.noTripAbility = noTripAbility;
    this.noTripAbilityTips = noTripAbilityTips;
    this.refresh = refresh;
    this.selectDate = selectDate;
    this.totalMileageLabel = totalMileageLabel;
    this.tripDistance = tripDistance;
    this.tripList = tripList;
    this.tvSelectedCount = tvSelectedCount;
    this.vSelector = vSelector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params taken from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.trip_record_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripRecordFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it naming the view that was missing.
    // For example, if empty_image and ll_bottom_delete are found but ll_delete is not, the message
    // names ll_delete and the remaining ten ids are never looked up.
    missingId: {
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom_delete;
      LinearLayout llBottomDelete = ViewBindings.findChildViewById(rootView, id);
      if (llBottomDelete == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.no_trip_ability;
      RelativeLayout noTripAbility = ViewBindings.findChildViewById(rootView, id);
      if (noTripAbility == null) {
        break missingId;
      }

      id = R.id.no_trip_ability_tips;
      TextView noTripAbilityTips = ViewBindings.findChildViewById(rootView, id);
      if (noTripAbilityTips == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.select_date;
      TextView selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.total_mileage_label;
      TextView totalMileageLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalMileageLabel == null) {
        break missingId;
      }

      id = R.id.trip_distance;
      TextView tripDistance = ViewBindings.findChildViewById(rootView, id);
      if (tripDistance == null) {
        break missingId;
      }

      id = R.id.trip_list;
      RecyclerView tripList = ViewBindings.findChildViewById(rootView, id);
      if (tripList == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.v_selector;
      View vSelector = ViewBindings.findChildViewById(rootView, id);
      if (vSelector == null) {
        break missingId;
      }

      // Argument order must match the constructor. Five TextView parameters and three LinearLayout
      // parameters share a type, so swapping two of them would still compile but bind the wrong
      // views. The root must also be a FrameLayout for the cast to succeed.
      return new TripRecordFragmentBinding((FrameLayout) rootView, emptyImage, llBottomDelete,
          llDelete, llSelectAll, noTripAbility, noTripAbilityTips, refresh, selectDate,
          totalMileageLabel, tripDistance, tripList, tvSelectedCount, vSelector);
    }
    // Reached only through a break; it converts the numeric id into its resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

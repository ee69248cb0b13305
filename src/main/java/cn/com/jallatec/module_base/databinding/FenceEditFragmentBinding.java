/*
 * Binds the fence_edit_fragment layout to twenty-six typed child views under a LinearLayout root.
 * Either inflate overload builds the tree from that layout and passes its root to bind. bind finds
 * every required id in a fixed order and only then calls the private constructor, so an instance
 * exists only with all fields set and non-null. Beside plain TextViews, ImageViews and EditTexts,
 * the layout must supply three views checked only as View and one SwitchButton from the module's
 * widget package. The first absent id ends bind with a NullPointerException naming it.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;
import cn.com.jallatec.module_base.widget.SwitchButton;

public final class FenceEditFragmentBinding implements ViewBinding {
  /**
   * Private root of the inflated tree, exposed only through getRoot already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg3;

  @NonNull
  public final TextView endTime;

  /**
   * Declared as plain View, so any view class under end_time_action passes the lookup; only its
   * presence is checked. The same holds for the other fields typed View.
   */
  @NonNull
  public final View endTimeAction;

  @NonNull
  public final ImageView endTimeIv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView fenceCenter;

  @NonNull
  public final View fenceCenterAction;

  @NonNull
  public final ImageView fenceCenterIv;

  @NonNull
  public final TextView fenceCenterTv;

  @NonNull
  public final TextView fenceDelete;

  @NonNull
  public final TextView fenceName;

  @NonNull
  public final EditText fenceNameEt;

  @NonNull
  public final TextView fenceRadius;

  @NonNull
  public final EditText fenceRadiusEt;

  @NonNull
  public final TextView fenceSwitch;

  /**
   * Typed as the module's SwitchButton, so the view under fence_switch_sw must be that class or a
   * subclass. Otherwise bind fails with ClassCastException at that lookup rather than with the
   * missing-view error.
   */
  @NonNull
  public final SwitchButton fenceSwitchSw;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final View startTimeAction;

  @NonNull
  public final ImageView startTimeIv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView tvRadius;

  /**
   * Stores references without checks. The non-null promise on each field rests on bind having
   * rejected every null before calling this.
   */
  private FenceEditFragmentBinding(@NonNull LinearLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull View bg3, @NonNull TextView endTime,
      @NonNull View endTimeAction, @NonNull ImageView endTimeIv, @NonNull TextView endTimeTv,
      @NonNull TextView fenceCenter, @NonNull View fenceCenterAction,
      @NonNull ImageView fenceCenterIv, @NonNull TextView fenceCenterTv,
      @NonNull TextView fenceDelete, @NonNull TextView fenceName, @NonNull EditText fenceNameEt,
      @NonNull TextView fenceRadius, @NonNull EditText fenceRadiusEt, @NonNull TextView fenceSwitch,
      @NonNull SwitchButton fenceSwitchSw, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull TextView startTime, @NonNull View startTimeAction,
      @NonNull ImageView startTimeIv, @NonNull TextView startTimeTv, @NonNull TextView tvRadius) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.endTime = endTime;
    this.endTimeAction = endTimeAction;
    this.endTimeIv = endTimeIv;
    this.endTimeTv = endTimeTv;
    this.fenceCenter = fenceCenter;
    this.fenceCenterAction = fenceCenterAction;
    this.fenceCenterIv = fenceCenterIv;
    this.fenceCenterTv = fenceCenterTv;
    this.fenceDelete = fenceDelete;
    this.fenceName = fenceName;
    this.fenceNameEt = fenceNameEt;
    this.fenceRadius = fenceRadius;
    this.fenceRadiusEt = fenceRadiusEt;
    this.fenceSwitch = fenceSwitch;
    this.fenceSwitchSw = fenceSwitchSw;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.startTime = startTime;
    this.startTimeAction = startTimeAction;
    this.startTimeIv = startTimeIv;
    this.startTimeTv = startTimeTv;
    this.tvRadius = tvRadius;
  }

  /**
   * Returns the view that bind received, so callers need no cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and layout_* attributes on the layout's
   * root element are not applied.
   */
  @NonNull
  public static FenceEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since parent.addView is called on it.
   */
  @NonNull
  public static FenceEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root instead of
    // parent. A given parent still shapes the root's layout parameters, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fence_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing child throws after root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate. rootView must be a LinearLayout containing every
   * required id; otherwise the final cast throws ClassCastException, but only after all lookups
   * pass.
   */
  @NonNull
  public static FenceEditFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // The reported id is the first gap in the written order. For example, if every view through
    // fence_switch is found but fence_switch_sw is absent, the error names fence_switch_sw and
    // line_1 onward is never searched.
    missingId: {
      id = R.id.bg_1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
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

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_action;
      View endTimeAction = ViewBindings.findChildViewById(rootView, id);
      if (endTimeAction == null) {
        break missingId;
      }

      id = R.id.end_time_iv;
      ImageView endTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeIv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.fence_center;
      TextView fenceCenter = ViewBindings.findChildViewById(rootView, id);
      if (fenceCenter == null) {
        break missingId;
      }

      id = R.id.fence_center_action;
      View fenceCenterAction = ViewBindings.findChildViewById(rootView, id);
      if (fenceCenterAction == null) {
        break missingId;
      }

      id = R.id.fence_center_iv;
      ImageView fenceCenterIv = ViewBindings.findChildViewById(rootView, id);
      if (fenceCenterIv == null) {
        break missingId;
      }

      id = R.id.fence_center_tv;
      TextView fenceCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (fenceCenterTv == null) {
        break missingId;
      }

      id = R.id.fence_delete;
      TextView fenceDelete = ViewBindings.findChildViewById(rootView, id);
      if (fenceDelete == null) {
        break missingId;
      }

      id = R.id.fence_name;
      TextView fenceName = ViewBindings.findChildViewById(rootView, id);
      if (fenceName == null) {
        break missingId;
      }

      id = R.id.fence_name_et;
      EditText fenceNameEt = ViewBindings.findChildViewById(rootView, id);
      if (fenceNameEt == null) {
        break missingId;
      }

      id = R.id.fence_radius;
      TextView fenceRadius = ViewBindings.findChildViewById(rootView, id);
      if (fenceRadius == null) {
        break missingId;
      }

      id = R.id.fence_radius_et;
      EditText fenceRadiusEt = ViewBindings.findChildViewById(rootView, id);
      if (fenceRadiusEt == null) {
        break missingId;
      }

      id = R.id.fence_switch;
      TextView fenceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fenceSwitch == null) {
        break missingId;
      }

      id = R.id.fence_switch_sw;
      SwitchButton fenceSwitchSw = ViewBindings.findChildViewById(rootView, id);
      if (fenceSwitchSw == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_action;
      View startTimeAction = ViewBindings.findChildViewById(rootView, id);
      if (startTimeAction == null) {
        break missingId;
      }

      id = R.id.start_time_iv;
      ImageView startTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeIv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      // Searched last, so tv_radius is reported missing only when all twenty-five earlier ids were
      // found.
      id = R.id.tv_radius;
      TextView tvRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvRadius == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the LinearLayout cast is the last step
      // that can fail.
      return new FenceEditFragmentBinding((LinearLayout) rootView, bg1, bg2, bg3, endTime,
          endTimeAction, endTimeIv, endTimeTv, fenceCenter, fenceCenterAction, fenceCenterIv,
          fenceCenterTv, fenceDelete, fenceName, fenceNameEt, fenceRadius, fenceRadiusEt,
          fenceSwitch, fenceSwitchSw, line1, line2, line3, startTime, startTimeAction, startTimeIv,
          startTimeTv, tvRadius);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

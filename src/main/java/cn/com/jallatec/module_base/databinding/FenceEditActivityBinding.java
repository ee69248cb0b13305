/*
 * Binds the fence_edit_activity layout to typed view fields. Either inflate overload builds the
 * view tree from that layout and passes its root to bind. bind looks up each of the twenty-one
 * required child views by id and hands them, with the root cast to LinearLayout, to the private
 * constructor. Because the constructor is private, bind is the only way to get an instance, so
 * every field is non-null and fixed once it returns. The first child id that cannot be found ends
 * bind with a NullPointerException naming that id.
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

public final class FenceEditActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and reached only through getRoot, which returns
   * it already typed as LinearLayout.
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

  @NonNull
  public final ImageView endTimeIv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView fenceCenter;

  @NonNull
  public final ImageView fenceCenterIv;

  @NonNull
  public final TextView fenceCenterTv;

  @NonNull
  public final TextView fenceDelete;

  @NonNull
  public final TextView fenceName;

  /**
   * Declared as EditText, so the view found under fence_name_et must be an EditText or a subclass.
   * A view of another class makes bind fail with ClassCastException at that lookup, not with the
   * missing-view error.
   */
  @NonNull
  public final EditText fenceNameEt;

  @NonNull
  public final TextView fenceRadius;

  @NonNull
  public final EditText fenceRadiusEt;

  @NonNull
  public final TextView fenceSwitch;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final ImageView startTimeIv;

  @NonNull
  public final TextView startTimeTv;

  /**
   * Only stores references and checks nothing. Each field is non-null because bind rejects every
   * null lookup before it calls this.
   */
  private FenceEditActivityBinding(@NonNull LinearLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull View bg3, @NonNull TextView endTime,
      @NonNull ImageView endTimeIv, @NonNull TextView endTimeTv, @NonNull TextView fenceCenter,
      @NonNull ImageView fenceCenterIv, @NonNull TextView fenceCenterTv,
      @NonNull TextView fenceDelete, @NonNull TextView fenceName, @NonNull EditText fenceNameEt,
      @NonNull TextView fenceRadius, @NonNull EditText fenceRadiusEt,
      @NonNull TextView fenceSwitch, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull TextView startTime, @NonNull ImageView startTimeIv, @NonNull TextView startTimeTv) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.endTime = endTime;
    this.endTimeIv = endTimeIv;
    this.endTimeTv = endTimeTv;
    this.fenceCenter = fenceCenter;
    this.fenceCenterIv = fenceCenterIv;
    this.fenceCenterTv = fenceCenterTv;
    this.fenceDelete = fenceDelete;
    this.fenceName = fenceName;
    this.fenceNameEt = fenceNameEt;
    this.fenceRadius = fenceRadius;
    this.fenceRadiusEt = fenceRadiusEt;
    this.fenceSwitch = fenceSwitch;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.startTime = startTime;
    this.startTimeIv = startTimeIv;
    this.startTimeTv = startTimeTv;
  }

  /**
   * Returns the same view that was given to bind, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached. With no container, the layout_*
   * attributes on the layout's root element are not turned into layout parameters.
   */
  @NonNull
  public static FenceEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static FenceEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. Passing parent still lets it build layout parameters for that container, and the
    // attach is done by hand below.
    View root = inflater.inflate(R.layout.fence_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view, not only one from inflate. rootView must be a LinearLayout holding every
   * required id; otherwise the cast at construction throws ClassCastException, and only after
   * every lookup has succeeded.
   */
  @NonNull
  public static FenceEditActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Lookups run in the order written and stop at the first gap. For example, if bg_1 and bg_2
    // are found but bg_3 is absent, the error names bg_3 and nothing from end_time onward is
    // searched.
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

      // Reached only when all twenty-one lookups returned a view; the root cast is the last step
      // that can fail.
      return new FenceEditActivityBinding((LinearLayout) rootView, bg1, bg2, bg3, endTime,
          endTimeIv, endTimeTv, fenceCenter, fenceCenterIv, fenceCenterTv, fenceDelete, fenceName,
          fenceNameEt, fenceRadius, fenceRadiusEt, fenceSwitch, line1, line2, line3, startTime,
          startTimeIv, startTimeTv);
    }
    // getResourceName gives the package:type/entry form, so the message shows the id by name
    // rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

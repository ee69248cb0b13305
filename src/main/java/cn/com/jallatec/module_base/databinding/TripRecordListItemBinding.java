/*
 * Binds the trip record list item layout: a ConstraintLayout holding start and end position texts
 * with their dot views, date and distance texts, an image, a background view, a bottom space and a
 * selector view. Either inflate overload builds the layout and forwards it to bind. bind can also
 * be used on a row view inflated elsewhere. bind resolves the ten children in order and builds the
 * binding, whose fields never change afterwards.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class TripRecordListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView distance;

  @NonNull
  public final View endDot;

  @NonNull
  public final TextView endPosition;

  @NonNull
  public final ImageView imageView;

  /**
   * This is the androidx.legacy Space rather than android.widget.Space, so the layout must use
   * that class under s_bottom or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Space sBottom;

  @NonNull
  public final View startDot;

  @NonNull
  public final TextView startPosition;

  @NonNull
  public final View vSelector;

  /**
   * bg, endDot, startDot and vSelector are all View, and the four texts are all TextView, so a
   * reordered call would still compile but bind the wrong views.
   */
  private TripRecordListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView dateTime, @NonNull TextView distance, @NonNull View endDot,
      @NonNull TextView endPosition, @NonNull ImageView imageView, @NonNull Space sBottom,
      @NonNull View startDot, @NonNull TextView startPosition, @NonNull View vSelector) {
    this.rootView = rootView;
    this.bg = bg;
    this.dateTime = dateTime;
    this.distance = distance;
    this.endDot = endDot;
    this.endPosition = endPosition;
    this.imageView = imageView;
    this.sBottom = sBottom;
    this.startDot = startDot;
    this.startPosition = startPosition;
    this.vSelector = vSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; addView is called on it when attachToParent is true,
   * so it must then be non-null.
   */
  @NonNull
  public static TripRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trip_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripRecordListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the error after the block names the first missing
    // child. For example, if bg, date_time and distance are found but end_dot is not, the
    // exception names end_dot and the last six ids are skipped.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.end_dot;
      View endDot = ViewBindings.findChildViewById(rootView, id);
      if (endDot == null) {
        break missingId;
      }

      id = R.id.end_position;
      TextView endPosition = ViewBindings.findChildViewById(rootView, id);
      if (endPosition == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.s_bottom;
      Space sBottom = ViewBindings.findChildViewById(rootView, id);
      if (sBottom == null) {
        break missingId;
      }

      id = R.id.start_dot;
      View startDot = ViewBindings.findChildViewById(rootView, id);
      if (startDot == null) {
        break missingId;
      }

      id = R.id.start_position;
      TextView startPosition = ViewBindings.findChildViewById(rootView, id);
      if (startPosition == null) {
        break missingId;
      }

      id = R.id.v_selector;
      View vSelector = ViewBindings.findChildViewById(rootView, id);
      if (vSelector == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout for this cast, or a ClassCastException is
      // thrown.
      return new TripRecordListItemBinding((ConstraintLayout) rootView, bg, dateTime, distance,
          endDot, endPosition, imageView, sBottom, startDot, startPosition, vSelector);
    }
    // Reached only by a break; it turns the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated single_picker layout, whose root must be a ConstraintLayout, and keeps typed
 * references to its six named child views, one of them a NumberPickerView. The two inflate
 * overloads lead to bind. bind checks the children in the order the fields are declared and builds
 * the binding only after all are found. The first gap ends the search with a NullPointerException
 * naming the missing ID.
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

public final class SinglePickerBinding implements ViewBinding {
  /**
   * The same object that was passed to bind; getRoot hands it back with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actionCancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final NumberPickerView picker1;

  @NonNull
  public final LinearLayout pickerLayout;

  @NonNull
  public final TextView pickerTitle;

  @NonNull
  public final LinearLayout titleLayout;

  private SinglePickerBinding(@NonNull ConstraintLayout rootView, @NonNull View actionCancel,
      @NonNull TextView complete, @NonNull NumberPickerView picker1,
      @NonNull LinearLayout pickerLayout, @NonNull TextView pickerTitle,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.complete = complete;
    this.picker1 = picker1;
    this.pickerLayout = pickerLayout;
    this.pickerTitle = pickerTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the inflated root gets no parent-derived layout parameters
   * and is left detached.
   */
  @NonNull
  public static SinglePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the view is
   * attached through parent.addView rather than by the inflater.
   */
  @NonNull
  public static SinglePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these IDs, not only one inflated here, so it can wrap a
   * layout already present in a hierarchy. The root cast throws ClassCastException if the root is
   * not a ConstraintLayout.
   */
  @NonNull
  public static SinglePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_cancel;
      View actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.picker1;
      // The generic lookup is typed as NumberPickerView only by this assignment. A view with this
      // ID of another class would therefore fail here with ClassCastException, not with the
      // missing-view error.
      NumberPickerView picker1 = ViewBindings.findChildViewById(rootView, id);
      if (picker1 == null) {
        break missingId;
      }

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

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new SinglePickerBinding((ConstraintLayout) rootView, actionCancel, complete, picker1,
          pickerLayout, pickerTitle, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

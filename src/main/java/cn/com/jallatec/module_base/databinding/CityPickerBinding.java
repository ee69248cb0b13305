/*
 * Binds the city_picker layout to typed fields: a ConstraintLayout root and seven required
 * children, two of them NumberPickerView. Both inflate overloads inflate the layout and pass the
 * root to bind, and bind can also take a view inflated elsewhere. bind finds the children in a
 * fixed order, casts the root to ConstraintLayout, and throws NullPointerException naming the
 * first missing id.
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

/**
 * Fields are final and set once by the private constructor, so one instance always refers to the
 * views of a single inflated tree.
 */
public final class CityPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actionCancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final NumberPickerView picker1;

  @NonNull
  public final NumberPickerView picker2;

  @NonNull
  public final LinearLayout pickerLayout;

  @NonNull
  public final TextView pickerTitle;

  @NonNull
  public final LinearLayout titleLayout;

  private CityPickerBinding(@NonNull ConstraintLayout rootView, @NonNull View actionCancel,
      @NonNull TextView complete, @NonNull NumberPickerView picker1,
      @NonNull NumberPickerView picker2, @NonNull LinearLayout pickerLayout,
      @NonNull TextView pickerTitle, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.complete = complete;
    this.picker1 = picker1;
    this.picker2 = picker2;
    this.pickerLayout = pickerLayout;
    this.pickerTitle = pickerTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params derived from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to create the root's layout params; attaching happens in the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id holds its resource id.
    int id;
    // Because lookups stop at the first null, only one missing view is reported: with picker2 and
    // title_layout both absent, id is R.id.picker2 when the block is left.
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
      NumberPickerView picker1 = ViewBindings.findChildViewById(rootView, id);
      if (picker1 == null) {
        break missingId;
      }

      id = R.id.picker2;
      NumberPickerView picker2 = ViewBindings.findChildViewById(rootView, id);
      if (picker2 == null) {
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

      // Reached only when all seven lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new CityPickerBinding((ConstraintLayout) rootView, actionCancel, complete, picker1,
          picker2, pickerLayout, pickerTitle, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

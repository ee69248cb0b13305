/*
 * Binds the calendar_bottom_sheet layout: a ConstraintLayout root holding a close view, a complete
 * TextView, a FragmentContainerView and a title TextView, with the root also exposed as
 * rootBottomSheet. Instances come from inflate, which always inflates detached and then calls
 * bind, or from bind on a view that is already inflated. bind finds the four children in order and
 * throws, naming the first one that is missing.
 */
package cn.com.jallatec.module_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_car.R;

public final class CalendarBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actionClose;

  @NonNull
  public final TextView complete;

  /**
   * This binding holds only the container view, not any fragment shown in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView pickerTitle;

  @NonNull
  public final ConstraintLayout rootBottomSheet;

  private CalendarBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionClose, @NonNull TextView complete,
      @NonNull FragmentContainerView fragmentContainer, @NonNull TextView pickerTitle,
      @NonNull ConstraintLayout rootBottomSheet) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.complete = complete;
    this.fragmentContainer = fragmentContainer;
    this.pickerTitle = pickerTitle;
    this.rootBottomSheet = rootBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater cannot create layout parameters for the root, so its
    // layout_* attributes are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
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

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.picker_title;
      TextView pickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      // rootBottomSheet is the same object as rootView, so both getRoot and this field reach the
      // sheet's root.
      ConstraintLayout rootBottomSheet = (ConstraintLayout) rootView;

      return new CalendarBottomSheetBinding((ConstraintLayout) rootView, actionClose, complete,
          fragmentContainer, pickerTitle, rootBottomSheet);
    }
    // Reached only through a break, with id holding the id of the lookup that failed; for example,
    // it holds R.id.fragment_container if the first two views were found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_grid_keyboard_delete layout, whose ConstraintLayout root has no children with
 * ids, so the binding holds only the root. bind does no lookups; it only checks rootView and casts
 * it.
 */
package cn.com.jallatec.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.jallatec.lib_ui.R;

public final class ItemGridKeyboardDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemGridKeyboardDeleteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridKeyboardDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridKeyboardDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grid_keyboard_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridKeyboardDeleteBinding bind(@NonNull View rootView) {
    // With no children to search, this explicit check is what turns a null root into an exception,
    // and it names the parameter instead of a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException for any other root type.
    return new ItemGridKeyboardDeleteBinding((ConstraintLayout) rootView);
  }
}

/*
 * Binds the item_grid_keyboard layout, a ConstraintLayout root with a single TextView. With only
 * one child to find, bind checks it directly without the labelled-block pattern and throws at once
 * if it is absent.
 */
package cn.com.jallatec.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.R;

public final class ItemGridKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvKeyboardKeys;

  private ItemGridKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvKeyboardKeys) {
    this.rootView = rootView;
    this.tvKeyboardKeys = tvKeyboardKeys;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grid_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridKeyboardBinding bind(@NonNull View rootView) {
    // The id is kept in a local so the error path can resolve the same value to a resource name.
    int id = R.id.tv_keyboard_keys;
    TextView tvKeyboardKeys = ViewBindings.findChildViewById(rootView, id);
    if (tvKeyboardKeys == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only after the TextView was found; the root must be a ConstraintLayout or the cast
    // throws.
    return new ItemGridKeyboardBinding((ConstraintLayout) rootView, tvKeyboardKeys);
  }
}

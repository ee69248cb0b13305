/*
 * Binds the control_item layout, a LinearLayout root that must contain an AppCompatImageButton
 * with the id icon and a TextView with the id tv_name. The inflate overloads create the hierarchy
 * and forward the root to bind, which checks both children in that order and either returns a
 * complete binding or throws.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class ControlItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageButton, so the view with id icon in the layout must be of that class or
   * a subclass, or the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton icon;

  @NonNull
  public final TextView tvName;

  private ControlItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton icon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so XML layout params on the root take effect only once a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated LinearLayout rather than the parent because attach is false. Attaching
    // manually requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.control_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // For example, with icon present and tv_name absent, id is R.id.tv_name at the second break,
    // and the exception names tv_name.
    missingId: {
      id = R.id.icon;
      AppCompatImageButton icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The layout root has to be a LinearLayout, or this cast throws ClassCastException.
      return new ControlItemBinding((LinearLayout) rootView, icon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

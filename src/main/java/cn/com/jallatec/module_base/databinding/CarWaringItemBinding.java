/*
 * Binds the car_waring_item layout, whose root is itself a TextView, so the binding has no
 * lookups: warnText and getRoot both return that root.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jallatec.module_base.R;

public final class CarWaringItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView warnText;

  private CarWaringItemBinding(@NonNull TextView rootView, @NonNull TextView warnText) {
    this.rootView = rootView;
    this.warnText = warnText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarWaringItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarWaringItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_waring_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarWaringItemBinding bind(@NonNull View rootView) {
    // With no lookup, this is the only null guard; it throws with the message "rootView" before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // warnText is the root cast to TextView, so a root of any other class fails here with
    // ClassCastException.
    TextView warnText = (TextView) rootView;

    return new CarWaringItemBinding((TextView) rootView, warnText);
  }
}

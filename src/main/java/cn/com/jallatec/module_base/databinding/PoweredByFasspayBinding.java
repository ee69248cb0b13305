/*
 * Binds a layout with a ConstraintLayout root and a single text view, powered, exposing both
 * through typed fields. inflate passes the layout root to bind, which finds powered by ID or
 * throws with its resource name.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class PoweredByFasspayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView powered;

  private PoweredByFasspayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView powered) {
    this.rootView = rootView;
    this.powered = powered;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoweredByFasspayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoweredByFasspayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root for bind. Attaching is done afterwards by
    // addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.powered_by_fasspay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoweredByFasspayBinding bind(@NonNull View rootView) {
    // With only one required child, a direct null check takes the place of the labeled block, and
    // the message is built inline from id.
    int id = R.id.powered;
    TextView powered = ViewBindings.findChildViewById(rootView, id);
    if (powered == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new PoweredByFasspayBinding((ConstraintLayout) rootView, powered);
  }
}

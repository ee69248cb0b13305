package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

/**
 * Binds the two text actions and the fragment host of aco_crop_activity. All three must be present
 * in the inflated tree.
 */
public final class AcoCropActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final TextView actionCrop;

  @NonNull
  public final FragmentContainerView host;

  private AcoCropActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView actionCancel,
      @NonNull TextView actionCrop, @NonNull FragmentContainerView host) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionCrop = actionCrop;
    this.host = host;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcoCropActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcoCropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. parent only supplies layout params, and addView below does
    // the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.aco_crop_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcoCropActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, so a layout missing both actions reports action_cancel.
    missingId: {
      id = R.id.action_cancel;
      TextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_crop;
      TextView actionCrop = ViewBindings.findChildViewById(rootView, id);
      if (actionCrop == null) {
        break missingId;
      }

      id = R.id.host;
      FragmentContainerView host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) {
        break missingId;
      }

      // The root cast is unchecked here. A root that is not a LinearLayout throws
      // ClassCastException.
      return new AcoCropActivityBinding((LinearLayout) rootView, actionCancel, actionCrop, host);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

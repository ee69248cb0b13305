/*
 * Holds typed references to the six TextViews of the one_click_rescue_item layout beneath its
 * LinearLayout root. inflate builds the layout and passes its root to bind, which resolves each id
 * in field order and then constructs the binding. A missing id ends in a NullPointerException
 * naming that id. Only a complete set of views reaches the private constructor, so every field is
 * non-null and never reassigned.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class OneClickRescueItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionCall;

  @NonNull
  public final TextView actionPreferred;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tel;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private OneClickRescueItemBinding(@NonNull LinearLayout rootView, @NonNull TextView actionCall,
      @NonNull TextView actionPreferred, @NonNull TextView address, @NonNull TextView distance,
      @NonNull TextView name, @NonNull TextView tel) {
    this.rootView = rootView;
    this.actionCall = actionCall;
    this.actionPreferred = actionPreferred;
    this.address = address;
    this.distance = distance;
    this.name = name;
    this.tel = tel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root whose layout attributes are not resolved against any parent; the
   * three-argument overload resolves them against a given container.
   */
  @NonNull
  public static OneClickRescueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneClickRescueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout attributes here; attaching is left to the addView below so
    // that bind receives the item root, not the parent.
    View root = inflater.inflate(R.layout.one_click_rescue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneClickRescueItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // The order of lookups fixes which id is reported: if both address and tel are missing, only
      // address is named, because the block is left at the first null.
      id = R.id.action_call;
      TextView actionCall = ViewBindings.findChildViewById(rootView, id);
      if (actionCall == null) {
        break missingId;
      }

      id = R.id.action_preferred;
      TextView actionPreferred = ViewBindings.findChildViewById(rootView, id);
      if (actionPreferred == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tel;
      TextView tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new OneClickRescueItemBinding((LinearLayout) rootView, actionCall, actionPreferred,
          address, distance, name, tel);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the distributor_item layout and binds seven required TextViews under its LinearLayout
 * root: name, address, tel, distance, and the three action labels actionCall, actionPreferred and
 * actionRoute. Instances are produced only through bind, reached directly or through either
 * inflate overload. bind throws a NullPointerException naming the first missing id rather than
 * leaving any field null.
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

public final class DistributorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * actionCall, actionPreferred and actionRoute are plain TextViews; bind attaches no click
   * handling, so callers must wire any actions themselves.
   */
  @NonNull
  public final TextView actionCall;

  @NonNull
  public final TextView actionPreferred;

  @NonNull
  public final TextView actionRoute;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tel;

  private DistributorItemBinding(@NonNull LinearLayout rootView, @NonNull TextView actionCall,
      @NonNull TextView actionPreferred, @NonNull TextView actionRoute, @NonNull TextView address,
      @NonNull TextView distance, @NonNull TextView name, @NonNull TextView tel) {
    this.rootView = rootView;
    this.actionCall = actionCall;
    this.actionPreferred = actionPreferred;
    this.actionRoute = actionRoute;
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

  @NonNull
  public static DistributorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are ignored; the three-argument
    // form with a parent and attachToParent false keeps them without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here so that bind receives the item root. A true
    // attachToParent flag then adds the root through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.distributor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributorItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Lookups follow the order action_call through tel; if address and tel are both missing, the
    // break at address fires first and tel is never reached.
    missingId: {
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

      id = R.id.action_route;
      TextView actionRoute = ViewBindings.findChildViewById(rootView, id);
      if (actionRoute == null) {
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

      return new DistributorItemBinding((LinearLayout) rootView, actionCall, actionPreferred,
          actionRoute, address, distance, name, tel);
    }
    // getResourceName turns the integer into a name such as '<package>:id/tel', which is appended
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

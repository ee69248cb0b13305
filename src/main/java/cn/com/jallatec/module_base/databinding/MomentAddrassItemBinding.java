/*
 * Keeps typed references to the views of the moment_addrass_item layout, whose root is a
 * ConstraintLayout. inflate creates the tree and delegates to bind, which resolves six required
 * child ids in order and throws on the first one that cannot be found, so a constructed instance
 * never has a null field. The nested locationLayout and questionLayout are looked up like any
 * other descendant.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class MomentAddrassItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressDeleteIcon;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final ConstraintLayout questionLayout;

  @NonNull
  public final TextView questionType;

  /**
   * Reached only from bind; the argument order must match the order in which bind passes the
   * views.
   */
  private MomentAddrassItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ImageView addressDeleteIcon, @NonNull ImageView iconLocation,
      @NonNull ConstraintLayout locationLayout, @NonNull ConstraintLayout questionLayout,
      @NonNull TextView questionType) {
    this.rootView = rootView;
    this.address = address;
    this.addressDeleteIcon = addressDeleteIcon;
    this.iconLocation = iconLocation;
    this.locationLayout = locationLayout;
    this.questionLayout = questionLayout;
    this.questionType = questionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentAddrassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentAddrassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only for layout parameters, so the returned view is
    // the layout root; attachment, when requested, happens through addView below.
    View root = inflater.inflate(R.layout.moment_addrass_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentAddrassItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so breaking out keeps the id of the failing
    // view; if address and question_type are both absent, address is reported.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_delete_icon;
      ImageView addressDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressDeleteIcon == null) {
        break missingId;
      }

      id = R.id.icon_location;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.location_layout;
      ConstraintLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.question_layout;
      ConstraintLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.question_type;
      TextView questionType = ViewBindings.findChildViewById(rootView, id);
      if (questionType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root class throws ClassCastException.
      return new MomentAddrassItemBinding((ConstraintLayout) rootView, address, addressDeleteIcon,
          iconLocation, locationLayout, questionLayout, questionType);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

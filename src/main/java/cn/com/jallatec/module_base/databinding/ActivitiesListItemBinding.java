/*
 * Binds the activities_list_item layout, whose root is a ConstraintLayout, to nine required child
 * views held in final fields. inflate builds the view tree and passes its root to bind, and bind
 * can also be called on a tree that already exists. Every child is resolved by ID before the
 * constructor runs, so an instance either has all fields set or is never created.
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

public final class ActivitiesListItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same view bind received, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activitiesState;

  @NonNull
  public final View addressDot;

  @NonNull
  public final TextView eventAddress;

  @NonNull
  public final ImageView eventPicture;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final TextView joinCount;

  @NonNull
  public final ImageView joinIcon;

  @NonNull
  public final View timeDot;

  private ActivitiesListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activitiesState, @NonNull View addressDot, @NonNull TextView eventAddress,
      @NonNull ImageView eventPicture, @NonNull TextView eventTime, @NonNull TextView eventTitle,
      @NonNull TextView joinCount, @NonNull ImageView joinIcon, @NonNull View timeDot) {
    this.rootView = rootView;
    this.activitiesState = activitiesState;
    this.addressDot = addressDot;
    this.eventAddress = eventAddress;
    this.eventPicture = eventPicture;
    this.eventTime = eventTime;
    this.eventTitle = eventTitle;
    this.joinCount = joinCount;
    this.joinIcon = joinIcon;
    this.timeDot = timeDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root; the parent, when
    // given, still supplies that root's layout parameters.
    View root = inflater.inflate(R.layout.activities_list_item, parent, false);
    // Attaching is a separate addView call on the parent, so attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and reports the first one that is missing.
    int id;
    // A failed lookup breaks out of this block and skips the constructor, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.activities_state;
      TextView activitiesState = ViewBindings.findChildViewById(rootView, id);
      if (activitiesState == null) {
        break missingId;
      }

      id = R.id.address_dot;
      View addressDot = ViewBindings.findChildViewById(rootView, id);
      if (addressDot == null) {
        break missingId;
      }

      id = R.id.event_address;
      TextView eventAddress = ViewBindings.findChildViewById(rootView, id);
      if (eventAddress == null) {
        break missingId;
      }

      id = R.id.event_picture;
      ImageView eventPicture = ViewBindings.findChildViewById(rootView, id);
      if (eventPicture == null) {
        break missingId;
      }

      id = R.id.event_time;
      TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.join_count;
      TextView joinCount = ViewBindings.findChildViewById(rootView, id);
      if (joinCount == null) {
        break missingId;
      }

      id = R.id.join_icon;
      ImageView joinIcon = ViewBindings.findChildViewById(rootView, id);
      if (joinIcon == null) {
        break missingId;
      }

      id = R.id.time_dot;
      View timeDot = ViewBindings.findChildViewById(rootView, id);
      if (timeDot == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // after all children were found.
      return new ActivitiesListItemBinding((ConstraintLayout) rootView, activitiesState, addressDot,
          eventAddress, eventPicture, eventTime, eventTitle, joinCount, joinIcon, timeDot);
    }
    // For example, if the first six lookups pass and join_count is absent, id is R.id.join_count
    // at the break, and its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

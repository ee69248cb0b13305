/*
 * Binds the activity_iem layout, a ConstraintLayout root with nine required children including a
 * nested LinearLayout and ConstraintLayout, to final fields. inflate creates the tree and routes
 * it through bind, which looks up every child by ID and builds the instance only when all are
 * present. A missing child ends in an exception naming its resource, so no partially filled
 * binding is returned.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class ActivityIemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionState;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * A second ConstraintLayout found by ID among the root's descendants, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  /**
   * Reached only from bind, after all nine lookups have returned non-null views.
   */
  private ActivityIemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionState,
      @NonNull ImageView icon, @NonNull LinearLayout infoLayout,
      @NonNull ConstraintLayout priceLayout, @NonNull TextView tvDynamic, @NonNull TextView tvName,
      @NonNull TextView tvPeople, @NonNull TextView tvPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.actionState = actionState;
    this.icon = icon;
    this.infoLayout = infoLayout;
    this.priceLayout = priceLayout;
    this.tvDynamic = tvDynamic;
    this.tvName = tvName;
    this.tvPeople = tvPeople;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false yields the layout root with
    // parent-derived layout parameters, rather than the parent itself.
    View root = inflater.inflate(R.layout.activity_iem, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is invoked on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and reports the first one that is missing.
    int id;
    // Each break below leaves this block early, so the constructor call at its end runs only if
    // all nine lookups succeeded.
    missingId: {
      id = R.id.action_state;
      TextView actionState = ViewBindings.findChildViewById(rootView, id);
      if (actionState == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_layout;
      // The lookup is generic, so the declared type here sets the cast: a view with this ID that
      // is not a LinearLayout throws ClassCastException rather than breaking.
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ActivityIemBinding((ConstraintLayout) rootView, actionState, icon, infoLayout,
          priceLayout, tvDynamic, tvName, tvPeople, tvPrice, tvUnit);
    }
    // Lookups run in the order action_state through tv_unit, so if several children are absent the
    // message names the first in that order, e.g. action_state when both it and tv_unit are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

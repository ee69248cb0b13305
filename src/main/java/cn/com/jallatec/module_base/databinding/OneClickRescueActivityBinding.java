/*
 * Binds the one_click_rescue_activity layout, whose root is a LinearLayout, to eleven typed
 * fields: seven TextViews, two LinearLayout containers, a SmartRefreshLayout and a RecyclerView.
 * The inflate overloads create the tree and delegate to bind. bind looks up each child by id in
 * field order and builds the binding only when all are present. Otherwise it throws with the name
 * of the first missing id, so every field of a returned binding is non-null.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class OneClickRescueActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionCall;

  @NonNull
  public final LinearLayout actionCs;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout layoutPreferredItem;

  @NonNull
  public final TextView name;

  /**
   * Third-party refresh container, found by the same id lookup as the platform widgets; binding
   * this layout therefore needs the com.scwang smart refresh library on the classpath.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Nothing in this class sets an adapter or layout manager on the list, so the caller must supply
   * both before any items appear.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView switchDealer;

  @NonNull
  public final TextView tel;

  @NonNull
  public final TextView topTag;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references as given.
   */
  private OneClickRescueActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionCall, @NonNull LinearLayout actionCs, @NonNull TextView address,
      @NonNull TextView distance, @NonNull LinearLayout layoutPreferredItem, @NonNull TextView name,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvContent,
      @NonNull TextView switchDealer, @NonNull TextView tel, @NonNull TextView topTag) {
    this.rootView = rootView;
    this.actionCall = actionCall;
    this.actionCs = actionCs;
    this.address = address;
    this.distance = distance;
    this.layoutPreferredItem = layoutPreferredItem;
    this.name = name;
    this.refresh = refresh;
    this.rvContent = rvContent;
    this.switchDealer = switchDealer;
    this.tel = tel;
    this.topTag = topTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneClickRescueActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The two-argument form above passes a null parent and false, so its root stays detached.
   */
  @NonNull
  public static OneClickRescueActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout attributes; attaching is left to the
    // addView below, so bind receives the new LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.one_click_rescue_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneClickRescueActivityBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names the view that was absent;
      // with address missing, for example, the error names address, and distance through top_tag
      // are never looked up.
      id = R.id.action_call;
      TextView actionCall = ViewBindings.findChildViewById(rootView, id);
      if (actionCall == null) {
        break missingId;
      }

      id = R.id.action_cs;
      LinearLayout actionCs = ViewBindings.findChildViewById(rootView, id);
      if (actionCs == null) {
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

      id = R.id.layout_preferred_item;
      LinearLayout layoutPreferredItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreferredItem == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.refresh;
      // If this id belongs to a view that is not a SmartRefreshLayout, the assignment throws
      // ClassCastException rather than reaching the missing-view error.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.switch_dealer;
      TextView switchDealer = ViewBindings.findChildViewById(rootView, id);
      if (switchDealer == null) {
        break missingId;
      }

      id = R.id.tel;
      TextView tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.top_tag;
      TextView topTag = ViewBindings.findChildViewById(rootView, id);
      if (topTag == null) {
        break missingId;
      }

      // The cast fails if bind is handed a root whose type is not LinearLayout.
      return new OneClickRescueActivityBinding((LinearLayout) rootView, actionCall, actionCs,
          address, distance, layoutPreferredItem, name, refresh, rvContent, switchDealer, tel,
          topTag);
    }
    // getResourceName expands the numeric id into package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the my_watch_binding_complete_fragment layout: a ConstraintLayout root with two TextViews
 * and one ImageView. The inflate overloads build the tree, optionally add it to a parent and hand
 * it to bind. bind resolves the three child views in a fixed order and builds the binding only
 * when all are present. Callers then reach the views through the public final fields and the root
 * through getRoot.
 */
package cn.com.jallatec.module_info.databinding;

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

import cn.com.jallatec.module_info.R;

public final class MyWatchBindingCompleteFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final ImageView watchBindingStateIv;

  @NonNull
  public final TextView watchBindingTipsTv;

  private MyWatchBindingCompleteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionTv, @NonNull ImageView watchBindingStateIv,
      @NonNull TextView watchBindingTipsTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.watchBindingStateIv = watchBindingStateIv;
    this.watchBindingTipsTv = watchBindingTipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWatchBindingCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWatchBindingCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added afterwards, so only the flag decides attachment.
    // With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.my_watch_binding_complete_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWatchBindingCompleteFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the ID before its lookup, so on a null result the break leaves id naming
      // the first absent view. For example, if action_tv is present but watch_binding_state_iv is
      // not, the exception reports watch_binding_state_iv and watch_binding_tips_tv is never
      // searched.
      id = R.id.action_tv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.watch_binding_state_iv;
      ImageView watchBindingStateIv = ViewBindings.findChildViewById(rootView, id);
      if (watchBindingStateIv == null) {
        break missingId;
      }

      id = R.id.watch_binding_tips_tv;
      TextView watchBindingTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (watchBindingTipsTv == null) {
        break missingId;
      }

      return new MyWatchBindingCompleteFragmentBinding((ConstraintLayout) rootView, actionTv,
          watchBindingStateIv, watchBindingTipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

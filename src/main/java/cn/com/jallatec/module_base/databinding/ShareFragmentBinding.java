/*
 * Binds the share_fragment layout: a RelativeLayout root holding an action_cancel RelativeLayout
 * and a share_rv RecyclerView. inflate builds the tree and passes its root to bind. bind finds
 * both children and throws with the missing ID's resource name before any instance exists.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class ShareFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionCancel;

  @NonNull
  public final RecyclerView shareRv;

  private ShareFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionCancel, @NonNull RecyclerView shareRv) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.shareRv = shareRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters; attaching is done
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.share_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource ID.
    int id;
    missingId: {
      id = R.id.action_cancel;
      // action_cancel must be a RelativeLayout; a view of another class under that ID fails with
      // ClassCastException, not with the missing-view message.
      RelativeLayout actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.share_rv;
      RecyclerView shareRv = ViewBindings.findChildViewById(rootView, id);
      if (shareRv == null) {
        break missingId;
      }

      // The cast requires the share_fragment root to be a RelativeLayout.
      return new ShareFragmentBinding((RelativeLayout) rootView, actionCancel, shareRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

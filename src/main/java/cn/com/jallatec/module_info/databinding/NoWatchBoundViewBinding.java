/*
 * Binds a ConstraintLayout-rooted layout holding one ImageView and two TextViews, taking them from
 * a freshly inflated view or from one the caller already has. Both inflate paths end in bind,
 * which checks the three ids in a fixed order. If one is absent it throws and names it, so a
 * caller never receives a partly filled binding.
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

public final class NoWatchBoundViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final TextView toBind;

  @NonNull
  public final TextView unboundTips;

  private NoWatchBoundViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView scanIv,
      @NonNull TextView toBind, @NonNull TextView unboundTips) {
    this.rootView = rootView;
    this.scanIv = scanIv;
    this.toBind = toBind;
    this.unboundTips = unboundTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoWatchBoundViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means nothing is attached. The returned root is
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoWatchBoundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, this fails at addView with a
    // NullPointerException rather than at inflation.
    View root = inflater.inflate(R.layout.no_watch_bound_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoWatchBoundViewBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then names it in the error.
    int id;
    missingId: {
      // scan_iv is checked first. When several views are missing, the error names scan_iv.
      id = R.id.scan_iv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.to_bind;
      TextView toBind = ViewBindings.findChildViewById(rootView, id);
      if (toBind == null) {
        break missingId;
      }

      id = R.id.unbound_tips;
      TextView unboundTips = ViewBindings.findChildViewById(rootView, id);
      if (unboundTips == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after all three lookups have succeeded.
      return new NoWatchBoundViewBinding((ConstraintLayout) rootView, scanIv, toBind, unboundTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search page: a clear icon, a title and a list for history searches, and a title and a
 * list for hot searches. bind resolves the five children in a fixed order before it builds the
 * holder, and both inflate overloads end in bind, so every field of a returned instance is
 * non-null. The holder only stores references; it does not fill the lists or register listeners.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

/**
 * 搜索帮助中心问题页面
 */
public final class HelpCenterSearchMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView historySearchClean;

  @NonNull
  public final RecyclerView historySearchRv;

  @NonNull
  public final TextView historySearchTv;

  @NonNull
  public final RecyclerView hotSearchRv;

  @NonNull
  public final TextView hotSearchTv;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private HelpCenterSearchMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView historySearchClean, @NonNull RecyclerView historySearchRv,
      @NonNull TextView historySearchTv, @NonNull RecyclerView hotSearchRv,
      @NonNull TextView hotSearchTv) {
    this.rootView = rootView;
    this.historySearchClean = historySearchClean;
    this.historySearchRv = historySearchRv;
    this.historySearchTv = historySearchTv;
    this.hotSearchRv = hotSearchRv;
    this.hotSearchTv = hotSearchTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpCenterSearchMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpCenterSearchMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, because an inflater that attaches returns
    // the parent rather than the layout's root. Adding the root by hand keeps bind working on the
    // right view.
    View root = inflater.inflate(R.layout.help_center_search_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpCenterSearchMainFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.history_search_clean;
      // history_search_clean is checked first; if it is absent, the other four lookups are skipped
      // and its name is the one reported.
      ImageView historySearchClean = ViewBindings.findChildViewById(rootView, id);
      if (historySearchClean == null) {
        break missingId;
      }

      id = R.id.history_search_rv;
      RecyclerView historySearchRv = ViewBindings.findChildViewById(rootView, id);
      if (historySearchRv == null) {
        break missingId;
      }

      id = R.id.history_search_tv;
      TextView historySearchTv = ViewBindings.findChildViewById(rootView, id);
      if (historySearchTv == null) {
        break missingId;
      }

      id = R.id.hot_search_rv;
      RecyclerView hotSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchRv == null) {
        break missingId;
      }

      id = R.id.hot_search_tv;
      // hot_search_tv is checked last, so the method reports it only when the other four views are
      // present.
      TextView hotSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups succeed; a root of another type fails
      // with ClassCastException, not with a missing-ID message.
      return new HelpCenterSearchMainFragmentBinding((ConstraintLayout) rootView,
          historySearchClean, historySearchRv, historySearchTv, hotSearchRv, hotSearchTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown at bind time, so a layout that lacks a required ID fails as soon as
    // it is inflated, not on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

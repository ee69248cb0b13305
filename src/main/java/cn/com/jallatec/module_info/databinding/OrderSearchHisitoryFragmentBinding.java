/*
 * Binds a history view rooted in a NestedScrollView: a ConstraintLayout Group, a clear ImageView,
 * a RecyclerView of entries and a TextView. inflate builds the view, attaches it only on request,
 * and hands it to bind. bind resolves the four ids in a fixed order and constructs the binding
 * only when every one is present. If any is absent, the resulting NullPointerException names the
 * first missing id. Every field is therefore non-null on any instance.
 */
package cn.com.jallatec.module_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_info.R;

public final class OrderSearchHisitoryFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Group historyGroup;

  @NonNull
  public final ImageView historySearchClean;

  @NonNull
  public final RecyclerView historySearchRv;

  @NonNull
  public final TextView historySearchTv;

  private OrderSearchHisitoryFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Group historyGroup, @NonNull ImageView historySearchClean,
      @NonNull RecyclerView historySearchRv, @NonNull TextView historySearchTv) {
    this.rootView = rootView;
    this.historyGroup = historyGroup;
    this.historySearchClean = historySearchClean;
    this.historySearchRv = historySearchRv;
    this.historySearchTv = historySearchTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSearchHisitoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the NestedScrollView root is returned detached and has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSearchHisitoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the layout params. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.order_search_hisitory_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSearchHisitoryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then names it in the error.
    int id;
    missingId: {
      // The Group is a ConstraintLayout helper that is itself a View, so it is found by id like
      // the other children.
      id = R.id.history_group;
      // The lookup searches below the root, not just its direct children. This matters because a
      // NestedScrollView holds a single direct child.
      Group historyGroup = ViewBindings.findChildViewById(rootView, id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.history_search_clean;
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

      // The cast requires the layout root to be a NestedScrollView; otherwise ClassCastException
      // is thrown after all lookups succeed.
      return new OrderSearchHisitoryFragmentBinding((NestedScrollView) rootView, historyGroup,
          historySearchClean, historySearchRv, historySearchTv);
    }
    // For example, if history_search_rv is missing but history_group and history_search_clean
    // exist, id equals R.id.history_search_rv and the message ends with id/history_search_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

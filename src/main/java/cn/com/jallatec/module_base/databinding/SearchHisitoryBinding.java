/*
 * Holds typed references to the views of the search_hisitory layout, whose root is a
 * NestedScrollView. inflate builds the hierarchy and then calls bind. bind finds six children by
 * id, including two RecyclerViews and a ConstraintLayout Group. The first id not found stops the
 * search and is thrown as a NullPointerException with its resource name. All references are final
 * and set once.
 */
package cn.com.jallatec.module_base.databinding;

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

import cn.com.jallatec.module_base.R;

public final class SearchHisitoryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group is itself a View, which is why the same id lookup finds it. Changing
   * its visibility applies to the views it references in the layout.
   */
  @NonNull
  public final Group historyGroup;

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
   * Both RecyclerViews and both TextViews share a type with another parameter, so bind must pass
   * them in exactly this order.
   */
  private SearchHisitoryBinding(@NonNull NestedScrollView rootView, @NonNull Group historyGroup,
      @NonNull ImageView historySearchClean, @NonNull RecyclerView historySearchRv,
      @NonNull TextView historySearchTv, @NonNull RecyclerView hotSearchRv,
      @NonNull TextView hotSearchTv) {
    this.rootView = rootView;
    this.historyGroup = historyGroup;
    this.historySearchClean = historySearchClean;
    this.historySearchRv = historySearchRv;
    this.historySearchTv = historySearchTv;
    this.hotSearchRv = hotSearchRv;
    this.hotSearchTv = hotSearchTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHisitoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHisitoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done below, so the returned binding
    // wraps the scroll view itself.
    View root = inflater.inflate(R.layout.search_hisitory, parent, false);
    // When attachToParent is true, parent has to be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHisitoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The first absent id in this sequence is the one reported, even if later ones are missing
      // too.
      id = R.id.history_group;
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

      id = R.id.hot_search_rv;
      RecyclerView hotSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchRv == null) {
        break missingId;
      }

      id = R.id.hot_search_tv;
      TextView hotSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchTv == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after all six lookups succeed, so a root of another
      // type gives ClassCastException rather than the missing-view error.
      return new SearchHisitoryBinding((NestedScrollView) rootView, historyGroup, historySearchClean,
          historySearchRv, historySearchTv, hotSearchRv, hotSearchTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

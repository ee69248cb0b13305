/*
 * Binds the manual_search_history_fragment layout, a LinearLayout root holding a clean action
 * view, a history LinearLayout and a RecyclerView. Both inflate overloads end in bind, which
 * resolves the three ids in order. A binding is returned only if every one is found; otherwise the
 * first missing one is reported.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class ManualSearchHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View members are available on it without a further cast; any
   * view type with this id binds successfully.
   */
  @NonNull
  public final View actionClean;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RecyclerView searchRv;

  private ManualSearchHistoryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View actionClean, @NonNull LinearLayout historyLayout,
      @NonNull RecyclerView searchRv) {
    this.rootView = rootView;
    this.actionClean = actionClean;
    this.historyLayout = historyLayout;
    this.searchRv = searchRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualSearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualSearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; inflate returns the layout root, which bind needs,
    // and attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.manual_search_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualSearchHistoryFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The order is action_clean, history_layout, search_rv; for example, if only search_rv is
    // absent, the message names search_rv.
    missingId: {
      id = R.id.action_clean;
      View actionClean = ViewBindings.findChildViewById(rootView, id);
      if (actionClean == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      // All three lookups succeeded when this line is reached; the root must be a LinearLayout for
      // the cast.
      return new ManualSearchHistoryFragmentBinding((LinearLayout) rootView, actionClean,
          historyLayout, searchRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

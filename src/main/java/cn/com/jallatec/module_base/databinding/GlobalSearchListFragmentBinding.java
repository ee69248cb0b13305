/*
 * Binds the global_search_list_fragment layout: a ConstraintLayout root with a plain View, a
 * SmartRefreshLayout, a RecyclerView and two TextViews. Both inflate overloads end in bind. bind
 * looks up the five children in declaration order and calls the private constructor only when
 * every one is present. A missing child produces a NullPointerException that carries its resource
 * name, so all public fields of a built binding are non-null.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GlobalSearchListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividingLine;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final TextView searchResultCount;

  @NonNull
  public final TextView searchType;

  /**
   * The constructor is private so that only bind can create instances; each field is assigned once
   * here.
   */
  private GlobalSearchListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividingLine, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView searchList, @NonNull TextView searchResultCount,
      @NonNull TextView searchType) {
    this.rootView = rootView;
    this.dividingLine = dividingLine;
    this.refresh = refresh;
    this.searchList = searchList;
    this.searchResultCount = searchResultCount;
    this.searchType = searchType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and is not sized by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true. A null parent in
    // that case fails at addView.
    View root = inflater.inflate(R.layout.global_search_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchListFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // Order matters for error reporting. If dividing_line and search_type were both missing,
      // only dividing_line would be named.
      id = R.id.dividing_line;
      View dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_result_count;
      TextView searchResultCount = ViewBindings.findChildViewById(rootView, id);
      if (searchResultCount == null) {
        break missingId;
      }

      id = R.id.search_type;
      TextView searchType = ViewBindings.findChildViewById(rootView, id);
      if (searchType == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException before the binding is built.
      return new GlobalSearchListFragmentBinding((ConstraintLayout) rootView, dividingLine, refresh,
          searchList, searchResultCount, searchType);
    }
    // Resolves the last id tried into its package:type/entry name. For example, a missing
    // search_result_count gives a message ending in id/search_result_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the discovery_qa_fragment layout and binds eight required children of its
 * ConstraintLayout root: a title area with type and sort pickers and their labels, a dividing
 * line, and a SmartRefreshLayout with a RecyclerView. Either inflate overload inflates without
 * attaching, adds the root to the parent if asked, then calls bind. bind checks each id in turn
 * and throws on the first one missing, so an instance exists only when every child was found.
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

public final class DiscoveryQaFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view type carrying the dividing_line id satisfies the lookup.
   */
  @NonNull
  public final View dividingLine;

  /**
   * refresh and rv are each looked up separately under the root; bind does not check that one
   * contains the other.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView sortName;

  @NonNull
  public final ConstraintLayout sortPick;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final ConstraintLayout typePick;

  /**
   * Private; only bind constructs it, after all eight lookups succeed.
   */
  private DiscoveryQaFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividingLine, @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rv,
      @NonNull TextView sortName, @NonNull ConstraintLayout sortPick,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView typeName,
      @NonNull ConstraintLayout typePick) {
    this.rootView = rootView;
    this.dividingLine = dividingLine;
    this.refresh = refresh;
    this.rv = rv;
    this.sortName = sortName;
    this.sortPick = sortPick;
    this.titleLayout = titleLayout;
    this.typeName = typeName;
    this.typePick = typePick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryQaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout attributes are dropped and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryQaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflated root as the return value while the
    // parent still supplies layout params. addView below attaches it when asked and fails with a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.discovery_qa_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryQaFragmentBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Order matters only for the error: if both refresh and type_pick are missing, the message
    // names refresh, the second lookup.
    missingId: {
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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sort_name;
      TextView sortName = ViewBindings.findChildViewById(rootView, id);
      if (sortName == null) {
        break missingId;
      }

      id = R.id.sort_pick;
      ConstraintLayout sortPick = ViewBindings.findChildViewById(rootView, id);
      if (sortPick == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.type_pick;
      ConstraintLayout typePick = ViewBindings.findChildViewById(rootView, id);
      if (typePick == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and then throws
      // ClassCastException here.
      return new DiscoveryQaFragmentBinding((ConstraintLayout) rootView, dividingLine, refresh, rv,
          sortName, sortPick, titleLayout, typeName, typePick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

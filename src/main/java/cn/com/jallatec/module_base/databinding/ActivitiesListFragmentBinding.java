/*
 * Binds the activities_list_fragment layout: a LinearLayout root with five required children. They
 * are one plain View, a SmartRefreshLayout, a RecyclerView, a TextView and a ConstraintLayout, and
 * callers reach them as final fields instead of through separate lookups. Each inflate overload
 * inflates the layout and then calls bind; bind may also take a root inflated elsewhere. It checks
 * the five ids in order and either builds the binding or throws naming the first id not found.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitiesListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividingLine;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView sortName;

  @NonNull
  public final ConstraintLayout sortPick;

  /**
   * Reached only from bind once all five lookups have returned non-null views. Nothing is checked
   * again here.
   */
  private ActivitiesListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View dividingLine, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rv, @NonNull TextView sortName,
      @NonNull ConstraintLayout sortPick) {
    this.rootView = rootView;
    this.dividingLine = dividingLine;
    this.refresh = refresh;
    this.rv = rv;
    this.sortName = sortName;
    this.sortPick = sortPick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activities_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If sort_name is missing, dividing_line, refresh and rv have already been found. id stays
    // R.id.sort_name, and sort_pick is never searched.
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

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivitiesListFragmentBinding((LinearLayout) rootView, dividingLine, refresh, rv,
          sortName, sortPick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

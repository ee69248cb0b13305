/*
 * Holds typed references to the four child views of the search_barr layout under a
 * ConstraintLayout root. inflate builds the hierarchy and calls bind, which finds each child by id
 * in a fixed order. bind stops at the first id it cannot find and throws a NullPointerException
 * naming it. A binding never changes once created.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class SearchBarrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText actionSearch;

  @NonNull
  public final ImageView actionSearchIcon;

  @NonNull
  public final ImageView searchWordDelete;

  /**
   * Kept as a plain View, so any view class under to_search satisfies the lookup.
   */
  @NonNull
  public final View toSearch;

  private SearchBarrBinding(@NonNull ConstraintLayout rootView, @NonNull EditText actionSearch,
      @NonNull ImageView actionSearchIcon, @NonNull ImageView searchWordDelete,
      @NonNull View toSearch) {
    this.rootView = rootView;
    this.actionSearch = actionSearch;
    this.actionSearchIcon = actionSearchIcon;
    this.searchWordDelete = searchWordDelete;
    this.toSearch = toSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching yields LayoutParams from the parent and
    // keeps the return value as this layout's root.
    View root = inflater.inflate(R.layout.search_barr, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarrBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.action_search;
      EditText actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.action_search_icon;
      ImageView actionSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionSearchIcon == null) {
        break missingId;
      }

      id = R.id.search_word_delete;
      ImageView searchWordDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchWordDelete == null) {
        break missingId;
      }

      id = R.id.to_search;
      View toSearch = ViewBindings.findChildViewById(rootView, id);
      if (toSearch == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. The ConstraintLayout cast runs after the lookups,
      // so a wrong root type shows up as ClassCastException.
      return new SearchBarrBinding((ConstraintLayout) rootView, actionSearch, actionSearchIcon,
          searchWordDelete, toSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search bar layout: a ConstraintLayout root holding the search EditText, a search icon,
 * a delete icon and a plain view, toSearch. inflate builds the tree from R.layout.search_bar and
 * optionally attaches it. bind then looks up the four children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package cn.com.jallatec.lib_ui.databinding;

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

import cn.com.jallatec.lib_ui.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText actionSearch;

  @NonNull
  public final ImageView actionSearchIcon;

  @NonNull
  public final ImageView searchWordDelete;

  /**
   * Typed as View, so any view type with the id to_search binds here.
   */
  @NonNull
  public final View toSearch;

  private SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull EditText actionSearch,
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
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break out of this block leaves it on the missing
    // view; if action_search and action_search_icon exist but search_word_delete does not, the
    // exception names search_word_delete and to_search is never checked.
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

      // The cast requires the root itself to be a ConstraintLayout.
      return new SearchBarBinding((ConstraintLayout) rootView, actionSearch, actionSearchIcon,
          searchWordDelete, toSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

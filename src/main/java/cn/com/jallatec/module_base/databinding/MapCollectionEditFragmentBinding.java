/*
 * Binds the seven views of the map_collection_edit_fragment layout to final public fields under a
 * ConstraintLayout root: a list, a title, cancel, delete and select-all controls, a plain view and
 * a line. Every inflate path ends in bind. bind looks up each id in a fixed order and builds the
 * object only when all seven are present. Otherwise it throws with the name of the first id it
 * could not find. The fields never change after construction, so a binding stays tied to the
 * single tree it was built from.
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

public final class MapCollectionEditFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collectionCancel;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View collectionCheckboxAll;

  @NonNull
  public final TextView collectionDelete;

  @NonNull
  public final RecyclerView collectionList;

  @NonNull
  public final TextView collectionTitle;

  @NonNull
  public final View line;

  @NonNull
  public final TextView selectAll;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned a view, so
   * no argument is null here.
   */
  private MapCollectionEditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collectionCancel, @NonNull View collectionCheckboxAll,
      @NonNull TextView collectionDelete, @NonNull RecyclerView collectionList,
      @NonNull TextView collectionTitle, @NonNull View line, @NonNull TextView selectAll) {
    this.rootView = rootView;
    this.collectionCancel = collectionCancel;
    this.collectionCheckboxAll = collectionCheckboxAll;
    this.collectionDelete = collectionDelete;
    this.collectionList = collectionList;
    this.collectionTitle = collectionTitle;
    this.line = line;
    this.selectAll = selectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapCollectionEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapCollectionEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. addView then attaches, so
    // a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.map_collection_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapCollectionEditFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // Ids are checked in the written order, from collection_cancel to select_all. For example, if
    // both collection_delete and select_all are absent, the exception names only
    // collection_delete, because its check comes first and exits the block.
    missingId: {
      id = R.id.collection_cancel;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with the right id but a different class throws ClassCastException
      // instead of the missing-view message.
      TextView collectionCancel = ViewBindings.findChildViewById(rootView, id);
      if (collectionCancel == null) {
        break missingId;
      }

      id = R.id.collection_checkbox_all;
      View collectionCheckboxAll = ViewBindings.findChildViewById(rootView, id);
      if (collectionCheckboxAll == null) {
        break missingId;
      }

      id = R.id.collection_delete;
      TextView collectionDelete = ViewBindings.findChildViewById(rootView, id);
      if (collectionDelete == null) {
        break missingId;
      }

      id = R.id.collection_list;
      RecyclerView collectionList = ViewBindings.findChildViewById(rootView, id);
      if (collectionList == null) {
        break missingId;
      }

      id = R.id.collection_title;
      TextView collectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new MapCollectionEditFragmentBinding((ConstraintLayout) rootView, collectionCancel,
          collectionCheckboxAll, collectionDelete, collectionList, collectionTitle, line,
          selectAll);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the view. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

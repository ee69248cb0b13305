/*
 * Binds the eight views of the map_search_bar layout to final public fields under a
 * ConstraintLayout root. These include an EditText, a plain view over it named editTouch, back and
 * delete icons, a search icon and label, a divider and a nested ConstraintLayout. Every inflate
 * path ends in bind. bind looks up the ids in a fixed order and builds the object only when all
 * eight exist; otherwise it throws with the first missing id's name.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class MapSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final View dividingLine;

  @NonNull
  public final EditText editText;

  /**
   * Typed only as View; any touch handling on it is set up by callers, not here.
   */
  @NonNull
  public final View editTouch;

  @NonNull
  public final ImageView searchIcon;

  /**
   * A second ConstraintLayout nested under the root. It is a distinct object from getRoot's value,
   * found by the id search_layout.
   */
  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView searchTv;

  /**
   * Reached only from bind after all eight lookups succeeded, so none of the arguments are null.
   */
  private MapSearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView delete, @NonNull View dividingLine, @NonNull EditText editText,
      @NonNull View editTouch, @NonNull ImageView searchIcon,
      @NonNull ConstraintLayout searchLayout, @NonNull TextView searchTv) {
    this.rootView = rootView;
    this.back = back;
    this.delete = delete;
    this.dividingLine = dividingLine;
    this.editText = editText;
    this.editTouch = editTouch;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.searchTv = searchTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params while attachToRoot stays false. addView then attaches, so
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.map_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // Order matters only for the error message. If, say, edit_text and search_tv are both absent,
    // only edit_text is reported, because its check comes first and exits the block.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      View dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.edit_text;
      // The generic lookup is cast to EditText at this assignment, so a view with id edit_text of
      // another class throws ClassCastException.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_touch;
      View editTouch = ViewBindings.findChildViewById(rootView, id);
      if (editTouch == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new MapSearchBarBinding((ConstraintLayout) rootView, back, delete, dividingLine,
          editText, editTouch, searchIcon, searchLayout, searchTv);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the view. It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

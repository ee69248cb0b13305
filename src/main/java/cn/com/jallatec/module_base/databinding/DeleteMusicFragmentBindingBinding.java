/*
 * Wraps the delete-music layout so callers reach its cancel, delete, select-all, list and count
 * views through typed final fields instead of repeated lookups. Both inflate overloads build the
 * view tree and hand it to bind. bind resolves each child by resource ID and creates the instance
 * through the private constructor, and it can also be called directly on a view inflated
 * elsewhere. Because the constructor is reached only after every lookup succeeds, a binding never
 * holds a null view; a missing child makes bind throw before any instance exists.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

/**
 * A view binding class for the layout file {@code delete_music_fragment_binding.xml}.
 */
public final class DeleteMusicFragmentBindingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what a caller attaches to the screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final TextView actionDelete;

  /**
   * Typed only as View, so code that needs a specific widget API must cast this itself.
   */
  @NonNull
  public final View actionSelectAll;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvNumber;

  private DeleteMusicFragmentBindingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionCancel, @NonNull TextView actionDelete,
      @NonNull View actionSelectAll, @NonNull RecyclerView rvContent,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionDelete = actionDelete;
    this.actionSelectAll = actionSelectAll;
    this.rvContent = rvContent;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteMusicFragmentBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteMusicFragmentBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater take layout parameters from parent
    // without adding the view yet; the attachment step just below does that.
    View root = inflater.inflate(R.layout.delete_music_fragment_binding, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite its @Nullable mark, or this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteMusicFragmentBindingBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its resource name.
    int id;
    // Lookups run in field order and id always holds the last attempted ID, so if rv_content and
    // tv_number were both missing, only rv_content would be reported.
    missingId: {
      id = R.id.action_cancel;
      TextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_delete;
      TextView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_select_all;
      View actionSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectAll == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException, not with the missing-view message.
      return new DeleteMusicFragmentBindingBinding((LinearLayout) rootView, actionCancel,
          actionDelete, actionSelectAll, rvContent, tvNumber);
    }
    // getResourceName returns the full name in package:type/entry form, so the message ends in
    // something like id/action_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

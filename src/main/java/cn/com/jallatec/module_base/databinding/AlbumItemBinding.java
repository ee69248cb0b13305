/*
 * Binds one album_item row: the root LinearLayout, its time label and a nested RecyclerView for
 * the grid. inflate inflates the layout and then calls bind, which searches the tree under the
 * given root for grid_rv and time and throws if either is absent.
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

public final class AlbumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * gridRv is a RecyclerView nested inside the row, and each binding holds its own instance.
   */
  @NonNull
  public final RecyclerView gridRv;

  @NonNull
  public final TextView time;

  private AlbumItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView gridRv,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.gridRv = gridRv;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached, so the returned view is this layout's root. With
    // attachToParent true, the root is then added to parent as its last child.
    View root = inflater.inflate(R.layout.album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.grid_rv;
      RecyclerView gridRv = ViewBindings.findChildViewById(rootView, id);
      if (gridRv == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new AlbumItemBinding((LinearLayout) rootView, gridRv, time);
    }
    // Example: with grid_rv found but time missing, id is R.id.time here and the exception names
    // the time view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

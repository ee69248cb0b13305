/*
 * Binds the album_detail layout, a ConstraintLayout holding a close control, a description text,
 * its surrounding row and an image. inflate builds the tree and delegates to bind, which fetches
 * each child by id. bind either returns a binding with every field set or throws, naming the first
 * id not found. getRoot gives back the exact view that was passed to bind.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.ShowAllTextView;
import cn.com.jallatec.module_base.R;

public final class AlbumDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionClose;

  /**
   * des uses the ShowAllTextView type, so the view with this id must be that class or a subclass.
   * Otherwise the assignment from the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ShowAllTextView des;

  @NonNull
  public final LinearLayout desLayout;

  @NonNull
  public final ImageView image;

  private AlbumDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionClose, @NonNull ShowAllTextView des,
      @NonNull LinearLayout desLayout, @NonNull ImageView image) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.des = des;
    this.desLayout = desLayout;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_detail, parent, false);
    // When attachToParent is true, parent must be a real container; with a null parent this call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_close;
      RelativeLayout actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.des;
      ShowAllTextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.des_layout;
      LinearLayout desLayout = ViewBindings.findChildViewById(rootView, id);
      if (desLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new AlbumDetailBinding((ConstraintLayout) rootView, actionClose, des, desLayout,
          image);
    }
    // getResourceName turns the numeric id back into a name in package:id/entry form for the
    // message. It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

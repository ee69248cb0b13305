/*
 * Binds the share_posters_dialog layout: a LinearLayout root with an action_close view, a
 * poster_layout LinearLayout and a qr_pic ImageView. inflate creates the tree and passes its root
 * to bind. bind resolves the three children in that order and either returns a fully populated
 * instance or throws with the first missing ID's name.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class SharePostersDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so action_close may be any view class; only its absence makes bind
   * fail.
   */
  @NonNull
  public final View actionClose;

  @NonNull
  public final LinearLayout posterLayout;

  @NonNull
  public final ImageView qrPic;

  private SharePostersDialogBinding(@NonNull LinearLayout rootView, @NonNull View actionClose,
      @NonNull LinearLayout posterLayout, @NonNull ImageView qrPic) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.posterLayout = posterLayout;
    this.qrPic = qrPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePostersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePostersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but never attached by the inflater; attachment happens
    // only through the addView call below.
    View root = inflater.inflate(R.layout.share_posters_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePostersDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource ID.
    int id;
    missingId: {
      id = R.id.action_close;
      View actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.poster_layout;
      // poster_layout must be a LinearLayout, or this assignment throws ClassCastException before
      // the missing-view check is reached.
      LinearLayout posterLayout = ViewBindings.findChildViewById(rootView, id);
      if (posterLayout == null) {
        break missingId;
      }

      id = R.id.qr_pic;
      ImageView qrPic = ViewBindings.findChildViewById(rootView, id);
      if (qrPic == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root element to be a LinearLayout.
      return new SharePostersDialogBinding((LinearLayout) rootView, actionClose, posterLayout,
          qrPic);
    }
    // id holds whichever of action_close, poster_layout or qr_pic was being looked up when the
    // break happened, so the message names exactly that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

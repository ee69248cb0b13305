/*
 * Binds the owner_manual_activity layout to five typed fields: an error container, a plain view, a
 * progress bar, a text view and a WebView. inflate creates the view tree and hands its root to
 * bind. bind looks up the children by ID and builds the instance only when all of them exist.
 * Lookup order decides which ID a failure reports, and the root must be a LinearLayout because
 * bind casts it.
 */
package cn.com.jallatec.module_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_car.R;

public final class OwnerManualActivityBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot so callers can use the whole tree as a content
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final View placeView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final WebView webview;

  /**
   * Called only from bind once every view has been found, so no field holds null.
   */
  private OwnerManualActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorView, @NonNull View placeView, @NonNull ProgressBar progressBar,
      @NonNull TextView refreshButton, @NonNull WebView webview) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.placeView = placeView;
    this.progressBar = progressBar;
    this.refreshButton = refreshButton;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnerManualActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnerManualActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment happens below so that the root,
    // not the parent, reaches bind. Passing true with a null parent makes addView be called on
    // null.
    View root = inflater.inflate(R.layout.owner_manual_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnerManualActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Each lookup either continues or breaks out of this block, and a break always leads to the
    // NullPointerException after it.
    missingId: {
      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.place_view;
      View placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      // This ID is camel case while the others use underscores; the lookup uses it exactly as
      // declared.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      TextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Casting to LinearLayout throws a ClassCastException if the layout's root is a different
      // type.
      return new OwnerManualActivityBinding((LinearLayout) rootView, errorView, placeView,
          progressBar, refreshButton, webview);
    }
    // Lookups run error_view, place_view, progressBar, refresh_button, webview. If only
    // progressBar and webview were absent, the message would name progressBar, since the block
    // exits at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the web_view_fragment layout. inflate creates the layout without attaching
 * it, adds it to the parent when asked, and hands it to bind. bind looks up each child by id and
 * builds the binding. The root itself serves as the refresh layout, so refreshLayout and getRoot
 * return the same view. A missing child stops the lookup and throws, naming that resource id.
 */
package cn.com.jallatec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.core.R;

/**
 * Holds the views of web_view_fragment. The root is the refresh layout itself.
 */
public final class WebViewFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout webContent;

  private WebViewFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout errorLayout, @NonNull ProgressBar progressView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull FrameLayout webContent) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.progressView = progressView;
    this.refreshLayout = refreshLayout;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view as the
    // layout's own root, which bind can cast; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.web_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break, id names the first view not found.
    // The lookups run in the order error_layout, progress_view, web_content.
    missingId: {
      id = R.id.error_layout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // There is no lookup here: the root must itself be a SwipeRefreshLayout, or this cast throws
      // ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.web_content;
      FrameLayout webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      return new WebViewFragmentBinding((SwipeRefreshLayout) rootView, errorLayout, progressView,
          refreshLayout, webContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

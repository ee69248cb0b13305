/*
 * Binds the custom web view layout to typed references. The layout is a RelativeLayout holding a
 * WebView, a progress bar, a separator view and a no-connection panel with a message and a retry
 * button. inflate produces the root view, and bind resolves six children by id in order. bind
 * stops at the first missing child and throws a NullPointerException that names it. No exception
 * is caught in this class, so any inflation or lookup failure reaches the caller.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class CustomWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View toolbarSeperator;

  @NonNull
  public final TextView txtErrMsg;

  @NonNull
  public final LinearLayout viewNoConnection;

  @NonNull
  public final WebView webView;

  private CustomWebViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTryAgain,
      @NonNull ProgressBar progressBar, @NonNull View toolbarSeperator,
      @NonNull TextView txtErrMsg, @NonNull LinearLayout viewNoConnection,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.progressBar = progressBar;
    this.toolbarSeperator = toolbarSeperator;
    this.txtErrMsg = txtErrMsg;
    this.viewNoConnection = viewNoConnection;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added below only when requested. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.ss_view_custom_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout because it is cast when the binding is built.
   */
  @NonNull
  public static CustomWebViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId:
    {
      id = R.id.btn_try_again;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_seperator;
      View toolbarSeperator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSeperator == null) {
        break missingId;
      }

      id = R.id.txt_err_msg;
      TextView txtErrMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrMsg == null) {
        break missingId;
      }

      id = R.id.view_no_connection;
      LinearLayout viewNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (viewNoConnection == null) {
        break missingId;
      }

      id = R.id.webView;
      // This is the last lookup. If the web view is absent, id still holds R.id.webView when the
      // block is left.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new CustomWebViewBinding((RelativeLayout) rootView, btnTryAgain, progressBar,
          toolbarSeperator, txtErrMsg, viewNoConnection, webView);
    }
    // getResourceName resolves the first missing id to its full resource name. It throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix and the resource name together form the exception message.
    throw new NullPointerException(StringDecoder.copyValueOf("\u00114-,ioe#v`wra{oo,{gjg1ez`}6^\\#:",124).concat(missingId));
  }
}

/*
 * Callback for WebView events: URL-override requests, connection open and close, load start and
 * finish, and load failure reported with an SSError.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.webkit.WebView;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;

public interface WebViewHandlerCallback {

    void webViewHandlerOverrideUrlLoading(final WebView view, final String url);

    void webViewHandlerDidOpenConnection();

    void webViewHandlerDidCloseConnection();

    void webViewHandlerDidFinishLoad(final WebView view);

    void webViewHandlerDidStartLoad(final WebView view);

    void webViewHandlerDidLoadFailed(final WebView view, SSError error);
}

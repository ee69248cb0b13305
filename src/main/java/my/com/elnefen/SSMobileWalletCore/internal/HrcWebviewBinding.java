/*
 * Inflates or binds the HRC webview layout and exposes its root and inner RelativeLayout. Both
 * inflate overloads inflate detached, attach to the parent themselves when asked, and finish in
 * bind, which looks up the required child and fails at once if it is absent.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;

/**
 * View binding of the HRC risk profile page (ss_activity_wallet_sdk_hrc_webview): the layout the
 * activity puts its WebView into.
 */
public final class HrcWebviewBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout webviewLayout;

    private HrcWebviewBinding(RelativeLayout rootView, RelativeLayout webviewLayout) {
        this.rootView = rootView;
        this.webviewLayout = webviewLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static HrcWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HrcWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned view the layout root, which bind
        // needs. The one-argument overload passes a null parent, so attachToParent must stay false
        // there.
        View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_hrc_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HrcWebviewBinding bind(View rootView) {
        RelativeLayout webviewLayout = ViewBindings.findChildViewById(rootView, R.id.ss_mobile_hrc_webview_layout);
        if (webviewLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.ss_mobile_hrc_webview_layout)));
        }
        // The cast requires the layout's root to be a RelativeLayout; any other root type throws
        // ClassCastException here.
        return new HrcWebviewBinding((RelativeLayout) rootView, webviewLayout);
    }
}

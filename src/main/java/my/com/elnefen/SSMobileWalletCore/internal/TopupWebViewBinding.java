/*
 * Binds the ss_activity_wallet_sdk_topup_webview layout, whose root RelativeLayout serves as both
 * the root and webviewContainer. Both inflate methods end in bind. bind looks up no children; it
 * only rejects a null root and casts it.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

/**
 * Internal use only
 *
 * */
public final class TopupWebViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView, because bind assigns the cast root to both fields.
     */
    @NonNull
    public final RelativeLayout webviewContainer;

    private TopupWebViewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout webviewContainer) {
        this.rootView = rootView;
        this.webviewContainer = webviewContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Returns null if RootBindingException escapes the three-argument inflate; otherwise it
     * returns the binding.
     */
    public static TopupWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        TopupWebViewBinding binding = null;
        try {
            binding = inflate(inflater, null, false);
        } catch (RootBindingException exc) {
            binding = null;
        }
        return binding;
    }

    public static TopupWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout parameters here. With attachToParent true it must be
        // non-null, because the view is then added by addView.
        View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_topup_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TopupWebViewBinding bind(@NonNull View rootView) {
        try {
            // A null root raises a NullPointerException, with a message built by StringDecoder,
            // before any cast.
            if (rootView == null) {
                throw new NullPointerException(StringDecoder.copyValueOf("lpouTjar", 30));
            }
            // A root that is not a RelativeLayout throws ClassCastException, which the catch below
            // does not handle.
            RelativeLayout webviewContainer = (RelativeLayout) rootView;

            return new TopupWebViewBinding((RelativeLayout) rootView, webviewContainer);
        } catch (RootBindingException exc) {
            // Any RootBindingException raised inside the try yields null instead of a binding.
            return null;
        }
    }
}

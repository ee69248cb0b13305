/*
 * Binds the views of the wallet custom-UI base layout. It inflates the layout, looks up the
 * content frame, the back and cancel buttons, the toolbar and the toolbar title by id, and exposes
 * them as final fields next to the root LinearLayout. Callers go through inflate or bind. bind
 * either returns a binding with every field filled in, or throws NullPointerException naming the
 * first id it could not find, so a returned binding never holds a null view. The root view also
 * serves as contentContainer.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class WalletCustomUiBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ImageButton navBackButton;

    @NonNull
    public final ImageButton navCancelButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    private WalletCustomUiBaseBinding(@NonNull LinearLayout rootView,
                                      @NonNull FrameLayout contentView, @NonNull LinearLayout contentContainer,
                                      @NonNull ImageButton navBackButton, @NonNull ImageButton navCancelButton,
                                      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.contentContainer = contentContainer;
        this.navBackButton = navBackButton;
        this.navCancelButton = navCancelButton;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @Nullable
    public static WalletCustomUiBaseBinding inflate(@NonNull LayoutInflater inflater) {
        try {
            return inflate(inflater, null, false);
        } catch (ViewBindingException ignored) {
            return null;
        }
    }

    @NonNull
    public static WalletCustomUiBaseBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the returned view is the layout's own root.
        // When attachToParent is true the view is then added by hand, so parent must not be null
        // in that case or addView throws.
        View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_customui_app_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletCustomUiBaseBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id it is about to look up before searching, so a break leaves id
        // pointing at the view that was missing. Views are checked in a fixed order, and the first
        // one missing decides the error.
        missingId: {
            id = R.id.base_content_view;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            // The root itself is used as the container, so bind needs a LinearLayout root. Any
            // other view type fails here with ClassCastException instead of the missing-id error
            // below.
            LinearLayout contentContainer = (LinearLayout) rootView;

            id = R.id.nav_btn_back;
            ImageButton navBackButton = ViewBindings.findChildViewById(rootView, id);
            if (navBackButton == null) {
                break missingId;
            }

            id = R.id.nav_btn_cancel;
            ImageButton navCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (navCancelButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            return new WalletCustomUiBaseBinding((LinearLayout) rootView, contentView, contentContainer,
                    navBackButton, navCancelButton, toolbar, toolbarTitle);
        }
        // Turns the numeric id into its resource name, so the error message names the view that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.copyValueOf("Ojwvoio)xn}xg}uu2e}pa7opns<TZ% ", 2).concat(missingId));
    }
}

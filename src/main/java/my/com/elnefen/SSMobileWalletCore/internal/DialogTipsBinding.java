/*
 * Binds the tips dialog layout by inflating it and looking up its logo, scroll view, content frame
 * and toolbar. It holds these in public final fields, with the root as a ConstraintLayout. Callers
 * obtain an instance through inflate or bind, put dialog content into contentLayout and show
 * getRoot. bind throws if any expected child is missing, so a layout change that drops or renames
 * one of these ids fails at bind time rather than later.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class DialogTipsBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView logo;

    public final NestedScrollView scrollLayout;

    public final FrameLayout contentLayout;

    public final Toolbar toolbar;

    private DialogTipsBinding(ConstraintLayout rootView,
                              ImageView logo, NestedScrollView scrollLayout,
                              FrameLayout contentLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.logo = logo;
        this.scrollLayout = scrollLayout;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is not attached and gets no parent-derived layout
     * params.
     */
    public static DialogTipsBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater, null, false);
        } catch (TipsDialogInflateException e) {
            //Do nothing to avoid crashing
            return null;
        }
    }

    /**
     * attachToRoot stays false so the parent only supplies layout params. The view is added
     * manually when attachToParent is true, which needs a non-null parent.
     */
    public static DialogTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ss_dialog_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order: logo, scroll layout, content frame, then toolbar.
     * The first one missing stops the lookup.
     */
    public static DialogTipsBinding bind(View rootView) {
        int id;
        // Breaking out of this labeled block leaves id holding the id that was not found, which
        // the code after the block turns into a resource name for the error.
        missingId:
        {
            id = R.id.img_logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.scroll_layout;
            NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.sdk_tips_dialog_layout_content;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.sdk_tips_dialog_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all four children exist. The root must be a ConstraintLayout or
            // the cast throws.
            return new DialogTipsBinding((ConstraintLayout) rootView, logo, scrollLayout,
                    contentLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Always throws when reached, with the missing view's resource name appended to the
        // message.
        throw new NullPointerException(StringDecoder.copyValueOf("", 50).concat(missingId));
    }
}

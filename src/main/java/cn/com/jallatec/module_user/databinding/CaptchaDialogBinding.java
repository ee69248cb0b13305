/*
 * Gives typed access to the seven child views of the captcha dialog layout, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each child by ID and builds the binding only when every one is found. Otherwise it
 * throws with the missing view's resource name. getRoot returns the inflated ConstraintLayout.
 */
package cn.com.jallatec.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_user.R;

public final class CaptchaDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView ivCaptcha;

    @NonNull
    public final TextView securityCode;

    @NonNull
    public final EditText tvCode;

    @NonNull
    public final View vCaptcha;

    @NonNull
    public final View vNext;

    @NonNull
    public final View vRefresh;

    /**
     * Private so instances come only from bind, which guarantees every field is non-null.
     */
    private CaptchaDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
        @NonNull ImageView ivCaptcha, @NonNull TextView securityCode, @NonNull EditText tvCode,
        @NonNull View vCaptcha, @NonNull View vNext, @NonNull View vRefresh) {
        this.rootView = rootView;
        this.close = close;
        this.ivCaptcha = ivCaptcha;
        this.securityCode = securityCode;
        this.tvCode = tvCode;
        this.vCaptcha = vCaptcha;
        this.vNext = vNext;
        this.vRefresh = vRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaptchaDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view's layout parameters are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaptchaDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the root itself afterwards. The returned root
        // is therefore the layout's own view, never the parent, and parent only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.captcha_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaptchaDialogBinding bind(@NonNull View rootView) {
        // id tracks the ID being looked up. A failed lookup breaks out of the labelled block with
        // id still naming that view, so the error reports the first missing one.
        int id;
        missingId: {
            id = R.id.close;
            // Lookups run in a fixed order. If close exists but iv_captcha does not, the exception
            // names iv_captcha and the later views are never searched.
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.iv_captcha;
            ImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
            if (ivCaptcha == null) {
                break missingId;
            }

            id = R.id.security_code;
            TextView securityCode = ViewBindings.findChildViewById(rootView, id);
            if (securityCode == null) {
                break missingId;
            }

            id = R.id.tv_code;
            EditText tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.v_captcha;
            View vCaptcha = ViewBindings.findChildViewById(rootView, id);
            if (vCaptcha == null) {
                break missingId;
            }

            id = R.id.v_next;
            View vNext = ViewBindings.findChildViewById(rootView, id);
            if (vNext == null) {
                break missingId;
            }

            id = R.id.v_refresh;
            View vRefresh = ViewBindings.findChildViewById(rootView, id);
            if (vRefresh == null) {
                break missingId;
            }

            // The view passed in must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new CaptchaDialogBinding((ConstraintLayout) rootView, close, ivCaptcha,
                securityCode, tvCode, vCaptcha, vNext, vRefresh);
        }
        // Reached only through a break; the numeric ID is turned into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the ss_dialog_alert layout to typed fields for its title text, message text and primary
 * button. Callers either inflate the layout through one of the two inflate methods, which both end
 * in bind, or pass an already inflated view straight to bind. bind resolves the three child views
 * by id and wraps them with the root view in one holder whose fields never change after
 * construction.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class AlertDialogBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    private AlertDialogBinding(ConstraintLayout constraintLayout, TextView textView, AppCompatButton appCompatButton, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.message = textView;
        this.primaryButton = appCompatButton;
        this.title = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public final TextView message;

    public final AppCompatButton primaryButton;

    public final TextView title;

    public static AlertDialogBinding inflate(LayoutInflater layoutInflater) {
        try {
            // Inflates with no parent and no attaching, and returns null instead of letting a
            // WalletFaultAlder escape.
            return inflate(layoutInflater, null, false);
        } catch (WalletFaultAlder ignored) {
            return null;
        }
    }

    public static AlertDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The layout is always inflated unattached and only the addView below attaches it, so
        // viewGroup must be non-null whenever z is true.
        View inflate = layoutInflater.inflate(R.layout.ss_dialog_alert, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AlertDialogBinding bind(View view) {
        try {
            // i always holds the id being looked up, so after a failed lookup it names the first
            // missing child, checked in the order message, button, title.
            int i = R.id.sdk_dialog_alert_message;
            TextView findChildViewById = ViewBindings.findChildViewById(view, i);
            if (findChildViewById != null) {
                i = R.id.sdk_dialog_alert_primary_button;
                AppCompatButton findChildViewById2 = ViewBindings.findChildViewById(view, i);
                if (findChildViewById2 != null) {
                    i = R.id.sdk_dialog_alert_title;
                    TextView findChildViewById3 = ViewBindings.findChildViewById(view, i);
                    if (findChildViewById3 != null) {
                        // The root view is cast to ConstraintLayout, so a root of any other type
                        // fails here with a ClassCastException.
                        return new AlertDialogBinding((ConstraintLayout) view, findChildViewById, findChildViewById2, findChildViewById3);
                    }
                }
            }
            // Reached only when a child lookup returned null; the message ends with the resource
            // name of id i.
            throw new NullPointerException(StringDecoder.copyValueOf("Upihusy?rdsvmwcc(\u007fcn{-yfdy2ZP/6", 24).concat(view.getResources().getResourceName(i)));
        } catch (WalletFaultAlder ignored) {
            return null;
        }
    }
}

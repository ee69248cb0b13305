/*
 * Gives typed access to the views of the OTP screen layout. Both inflate overloads end in bind,
 * which takes a root view, finds each required child by id and builds the binding only when every
 * one is present. The first missing child stops the lookups with a NullPointerException naming
 * that id, so a built binding has no null fields. The layout root doubles as mainView, which
 * requires the root to be a ConstraintLayout.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.PinEntryEditText;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class OtpActivityBinding implements ViewBinding {
    /**
     * Root passed to bind and returned by getRoot; it is the same object as mainView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView customBtnOtpResend;

    @NonNull
    public final RelativeLayout layoutOtpPac;

    @NonNull
    public final TextView lblOtpError;

    @NonNull
    public final TextView lblOtpPac;

    @NonNull
    public final TextView lblOtpResendInstruction;

    @NonNull
    public final TextView lblOtpSubtitle;

    @NonNull
    public final ConstraintLayout mainView;

    @NonNull
    public final PinEntryEditText otpPinEntry;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private OtpActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView customBtnOtpResend,
            @NonNull RelativeLayout layoutOtpPac, @NonNull TextView lblOtpError, @NonNull TextView lblOtpPac,
            @NonNull TextView lblOtpResendInstruction, @NonNull TextView lblOtpSubtitle,
            @NonNull ConstraintLayout mainView, @NonNull PinEntryEditText otpPinEntry) {
        this.rootView = rootView;
        this.customBtnOtpResend = customBtnOtpResend;
        this.layoutOtpPac = layoutOtpPac;
        this.lblOtpError = lblOtpError;
        this.lblOtpPac = lblOtpPac;
        this.lblOtpResendInstruction = lblOtpResendInstruction;
        this.lblOtpSubtitle = lblOtpSubtitle;
        this.mainView = mainView;
        this.otpPinEntry = otpPinEntry;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; returns null only when a WalletSupportException reaches the
     * catch.
     */
    public static OtpActivityBinding inflate(@NonNull LayoutInflater inflater) {
        try {
            return inflate(inflater, null, false);
        } catch (WalletSupportException e) {

        }

        return null;
    }

    public static OtpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the new root rather than the parent, while a non-null
        // parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_otp, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, so parent must be non-null whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static OtpActivityBinding bind(@NonNull View rootView) {
        try {
            // Each lookup breaks out on a missing child so its resource name ends up in the exception.
            int id;
            // findChildViewById searches the root's descendants but never the root itself, and a
            // view of the wrong class for its id fails with ClassCastException at the assignment.
            missingId:
            {
                id = R.id.custom_btn_otp_resend;
                TextView customBtnOtpResend = ViewBindings.findChildViewById(rootView, id);
                if (customBtnOtpResend == null) {
                    break missingId;
                }

                id = R.id.layout_otp_pac;
                RelativeLayout layoutOtpPac = ViewBindings.findChildViewById(rootView, id);
                if (layoutOtpPac == null) {
                    break missingId;
                }

                id = R.id.lbl_otp_error;
                TextView lblOtpError = ViewBindings.findChildViewById(rootView, id);
                if (lblOtpError == null) {
                    break missingId;
                }

                id = R.id.lbl_otp_pac;
                TextView lblOtpPac = ViewBindings.findChildViewById(rootView, id);
                if (lblOtpPac == null) {
                    break missingId;
                }

                id = R.id.lbl_otp_resend_instruction;
                TextView lblOtpResendInstruction = ViewBindings.findChildViewById(rootView, id);
                if (lblOtpResendInstruction == null) {
                    break missingId;
                }

                id = R.id.lbl_otp_subtitle;
                TextView lblOtpSubtitle = ViewBindings.findChildViewById(rootView, id);
                if (lblOtpSubtitle == null) {
                    break missingId;
                }

                // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
                ConstraintLayout mainView = (ConstraintLayout) rootView;

                id = R.id.otp_pin_entry;
                // Checked last, so if this child and lbl_otp_error were both missing, the message
                // would name lbl_otp_error.
                PinEntryEditText otpPinEntry = ViewBindings.findChildViewById(rootView, id);
                if (otpPinEntry == null) {
                    break missingId;
                }

                return new OtpActivityBinding((ConstraintLayout) rootView, customBtnOtpResend, layoutOtpPac,
                        lblOtpError, lblOtpPac, lblOtpResendInstruction, lblOtpSubtitle, mainView, otpPinEntry);
            }
            // Reached only by a break, with id holding the failed lookup; getResourceName gives
            // the package:id/entry form and throws Resources.NotFoundException for an unknown id.
            String missingId = rootView.getResources().getResourceName(id);
            // The message is a StringDecoder prefix followed by the missing view's resource name.
            throw new NullPointerException(StringDecoder.copyValueOf("", 22).concat(missingId));
        } catch (WalletSupportException e) {

        }

        // Reached only after the catch swallows a WalletSupportException.
        return null;
    }
}

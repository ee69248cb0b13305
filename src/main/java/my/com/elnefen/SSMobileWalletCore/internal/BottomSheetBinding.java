/*
 * Binds the views of the ss_fragment_wallet_sdk_bottom_sheet layout into typed fields. inflate
 * creates the view tree and passes it to bind, which looks up five child views by id in a fixed
 * order and builds a binding only if all are found. When one is missing, bind throws a
 * NullPointerException whose message ends with that view's resource name. The catch for
 * WalletRuntimeError11 does not cover that exception, so it reaches the caller. The one-argument
 * inflate returns null only if WalletRuntimeError11 escapes the three-argument call.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class BottomSheetBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot. bind casts the passed view to ConstraintLayout, so the
     * layout's top element must be one or a ClassCastException follows.
     */
    @NonNull private final ConstraintLayout root;
    @NonNull public final ImageView creditFasspayImage;
    @NonNull public final ImageView partnerImage;
    @NonNull public final android.widget.LinearLayout tapLine;
    @NonNull public final android.widget.LinearLayout cardLogoLayout;
    @NonNull public final android.widget.LinearLayout partnerImageLayout;

    /**
     * Private so that instances come only from bind, after every view has been found non-null.
     */
    private BottomSheetBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView creditFasspayImage,
            @NonNull ImageView partnerImage,
            @NonNull android.widget.LinearLayout tapLine,
            @NonNull android.widget.LinearLayout cardLogoLayout,
            @NonNull android.widget.LinearLayout partnerImageLayout
            ) {
        this.root = root;
        this.creditFasspayImage = creditFasspayImage;
        this.partnerImage = partnerImage;
        this.tapLine = tapLine;
        this.cardLogoLayout = cardLogoLayout;
        this.partnerImageLayout = partnerImageLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the returned view is detached and gets no layout params from a
     * parent.
     */
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        try {
            return inflate(inflater, null, false);
        } catch (WalletRuntimeError11 e) {
        }
        return null;
    }

    public static BottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the inflated root itself
        // rather than parent; when attachToParent is set, the view is added explicitly afterwards.
        View root = inflater.inflate(R.layout.ss_fragment_wallet_sdk_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetBinding bind(@NonNull View rootView) {
        try {
            // id holds the id of the lookup in progress, so after a failed lookup it names the
            // missing view. For example, if img_partner is absent, the chain stops at its check
            // with id equal to R.id.img_partner.
            int id;
            id = R.id.img_credit_fasspay;
            ImageView creditFasspayImage = ViewBindings.findChildViewById(rootView, id);
            if (creditFasspayImage != null) {
                id = R.id.img_partner;
                ImageView partnerImage = ViewBindings.findChildViewById(rootView, id);
                if (partnerImage != null) {
                    id = R.id.ss_bottom_sheet_tap_line;
                    android.widget.LinearLayout tapLine = ViewBindings.findChildViewById(rootView, id);
                    if (tapLine != null) {
                        id = R.id.ss_card_logo_layout;
                        android.widget.LinearLayout cardLogoLayout = ViewBindings.findChildViewById(rootView, id);
                        if (cardLogoLayout != null) {
                            id = R.id.view_layout_partner_image;
                            android.widget.LinearLayout partnerImageLayout = ViewBindings.findChildViewById(rootView, id);
                            if (partnerImageLayout != null) {
                                return new BottomSheetBinding((ConstraintLayout) rootView, creditFasspayImage, partnerImage, tapLine, cardLogoLayout, partnerImageLayout);
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; the message is a prefix from
            // StringDecoder.copyValueOf followed by the resource name of id.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.copyValueOf("", 36).concat(missingId));
        } catch (WalletRuntimeError11 e) {}
        return null;
    }
}

/*
 * Binds the views of the fragment_wallet_sdk_card_replace_confirmation layout. inflate creates the
 * tree, and bind looks up six child views by id in order, building an instance only when all
 * exist. A missing view makes bind throw a NullPointerException naming that view's resource, and
 * nothing in this class catches it, so the three-argument inflate and bind never return null. The
 * one-argument inflate turns a CardReplaceBindingException from the inner call into a null result.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class CardReplaceConfirmationBinding implements ViewBinding {
    /**
     * The same object passed to bind, cast to ConstraintLayout; a layout whose top element is
     * another type fails with ClassCastException.
     */
    @NonNull private final ConstraintLayout root;
    @NonNull public final android.widget.CheckBox agreeTermAndConditionsCheckbox;
    @NonNull public final android.widget.LinearLayout bottomLayout;
    @NonNull public final android.widget.Button confirmButton;
    @NonNull public final androidx.recyclerview.widget.RecyclerView detailsRecyclerView;
    @NonNull public final android.widget.ImageView walletCardImage;
    @NonNull public final android.widget.TextView confirmationTermsLabel;

    /**
     * Private, so only bind constructs the binding, once all six child views are known to be
     * non-null.
     */
    private CardReplaceConfirmationBinding(
            @NonNull ConstraintLayout root,
            @NonNull android.widget.CheckBox agreeTermAndConditionsCheckbox,
            @NonNull android.widget.LinearLayout bottomLayout,
            @NonNull android.widget.Button confirmButton,
            @NonNull androidx.recyclerview.widget.RecyclerView detailsRecyclerView,
            @NonNull android.widget.ImageView walletCardImage,
            @NonNull android.widget.TextView confirmationTermsLabel) {
        this.root = root;
        this.agreeTermAndConditionsCheckbox = agreeTermAndConditionsCheckbox;
        this.bottomLayout = bottomLayout;
        this.confirmButton = confirmButton;
        this.detailsRecyclerView = detailsRecyclerView;
        this.walletCardImage = walletCardImage;
        this.confirmationTermsLabel = confirmationTermsLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and false, so the root comes back unattached.
     */
    public static CardReplaceConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        try {
            return inflate(inflater, null, false);
        } catch (CardReplaceBindingException e) {
        }
        return null;
    }

    @NonNull
    public static CardReplaceConfirmationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; with attachToRoot false the inflater returns
        // the layout root rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.fragment_wallet_sdk_card_replace_confirmation, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView cannot be called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardReplaceConfirmationBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so when the chain stops, id is the missing view's
        // id. If btn_confirm is absent, the two earlier checks pass and id stays R.id.btn_confirm.
        int id;
        id = R.id.agree_term_and_conditions_checkbox;
        android.widget.CheckBox agreeTermAndConditionsCheckbox = ViewBindings.findChildViewById(rootView, id);
        if (agreeTermAndConditionsCheckbox != null) {
            id = R.id.bottom_layout;
            android.widget.LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout != null) {
                id = R.id.btn_confirm;
                android.widget.Button confirmButton = ViewBindings.findChildViewById(rootView, id);
                if (confirmButton != null) {
                    id = R.id.details_recyclerView;
                    androidx.recyclerview.widget.RecyclerView detailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (detailsRecyclerView != null) {
                        id = R.id.img_wallet_card;
                        android.widget.ImageView walletCardImage = ViewBindings.findChildViewById(rootView, id);
                        if (walletCardImage != null) {
                            id = R.id.lbl_confirmation_terms;
                            android.widget.TextView confirmationTermsLabel = ViewBindings.findChildViewById(rootView, id);
                            if (confirmationTermsLabel != null) {
                                return new CardReplaceConfirmationBinding(
                                    (ConstraintLayout) rootView,
                                    agreeTermAndConditionsCheckbox,
                                    bottomLayout,
                                    confirmButton,
                                    detailsRecyclerView,
                                    walletCardImage,
                                    confirmationTermsLabel);
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup; the message is a StringDecoder.copyValueOf prefix
        // joined to the missing view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.copyValueOf("", 43).concat(missingId));
    }
}

/*
 * Binds the ss_activity_wallet_sdk_card_scanner layout, including a CardScannerView from
 * io.card.payment and a RectangleOverlayView, into thirteen typed view fields plus the root.
 * inflate builds the view tree and hands it to bind, which looks up twelve child views by id one
 * after another and returns a binding only once every lookup succeeds. A failed lookup makes bind
 * throw a NullPointerException carrying the missing view's resource name. Because bind catches
 * only WalletRuntimeError10, that exception reaches the caller. The one-argument inflate returns
 * null only when WalletRuntimeError10 is thrown beneath it.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.card.payment.CardScannerView;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.overlay.RectangleOverlayView;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class CardScannerBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot; it is the same object as rootLayout below.
     */
    @NonNull
    private final ConstraintLayout root;
    /**
     * Every public field is final and set once in the constructor, so all of them point at views
     * of one inflated tree for the binding's lifetime.
     */
    @NonNull public final AppCompatButton manualEntryButton;
    @NonNull public final CardScannerView cardScannerView;
    @NonNull public final LinearLayout cardScannerBottomImage;
    /**
     * Guideline views found by the ids guideline_horizontal_10 and guideline_horizontal_70; they
     * are bound the same way as every other child view.
     */
    @NonNull public final androidx.constraintlayout.widget.Guideline horizontalGuideline10;
    @NonNull public final androidx.constraintlayout.widget.Guideline horizontalGuideline70;
    @NonNull public final ImageView creditFasspayImage;
    @NonNull public final ImageView partnerImage;
    @NonNull public final ConstraintLayout cameraFooterLayout;
    @NonNull public final android.widget.LinearLayout titleLayout;
    @NonNull public final TextView errorLabel;
    @NonNull public final TextView subtitleLabel;
    /**
     * Not looked up by id: bind assigns the root view itself, cast to ConstraintLayout, so
     * rootLayout and root hold one reference.
     */
    @NonNull public final ConstraintLayout rootLayout;
    /**
     * Typed as RectangleOverlayView, so the view with id overlay_view must be that class or a
     * subclass; otherwise the cast of the generic findChildViewById result throws
     * ClassCastException.
     */
    @NonNull public final RectangleOverlayView overlayView;

    /**
     * Private, so only bind creates an instance, and only after all twelve lookups succeed.
     */
    private CardScannerBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton manualEntryButton,
            @NonNull CardScannerView cardScannerView,
            @NonNull LinearLayout cardScannerBottomImage,
            @NonNull androidx.constraintlayout.widget.Guideline horizontalGuideline10,
            @NonNull androidx.constraintlayout.widget.Guideline horizontalGuideline70,
            @NonNull ImageView creditFasspayImage,
            @NonNull ImageView partnerImage,
            @NonNull ConstraintLayout cameraFooterLayout,
            @NonNull android.widget.LinearLayout titleLayout,
            @NonNull TextView errorLabel,
            @NonNull TextView subtitleLabel,
            @NonNull ConstraintLayout rootLayout,
            @NonNull RectangleOverlayView overlayView
            ) {
        this.root = root;
        this.manualEntryButton = manualEntryButton;
        this.cardScannerView = cardScannerView;
        this.cardScannerBottomImage = cardScannerBottomImage;
        this.horizontalGuideline10 = horizontalGuideline10;
        this.horizontalGuideline70 = horizontalGuideline70;
        this.creditFasspayImage = creditFasspayImage;
        this.partnerImage = partnerImage;
        this.cameraFooterLayout = cameraFooterLayout;
        this.titleLayout = titleLayout;
        this.errorLabel = errorLabel;
        this.subtitleLabel = subtitleLabel;
        this.rootLayout = rootLayout;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Convenience form with no parent; a WalletRuntimeError10 from the inner call yields null
     * instead of a binding.
     */
    public static CardScannerBinding inflate(@NonNull LayoutInflater inflater) {
        try {
            return inflate(inflater, null, false);
        } catch (WalletRuntimeError10 e) {
        }
        return null;
    }

    public static CardScannerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the inflated root rather than parent;
        // parent, when given, supplies layout params.
        View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_card_scanner, parent, false);
        // Attaching is done by hand after inflation, and this branch needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardScannerBinding bind(@NonNull View rootView) {
        // The try spans the whole lookup chain but catches only WalletRuntimeError10; the
        // NullPointerException thrown below is not caught here.
        try {
        // id always holds the id of the latest lookup, so when the nesting stops early it
        // identifies the first view that was not found. For example, with lbl_cardscanner_error
        // missing, the nine lookups before it pass, id becomes R.id.lbl_cardscanner_error, and
        // control falls through to the throw.
        int id;
        id = R.id.btn_cardscanner_manual;
        AppCompatButton manualEntryButton = ViewBindings.findChildViewById(rootView, id);
        if (manualEntryButton != null) {
            id = R.id.card_scanner;
            CardScannerView cardScannerView = ViewBindings.findChildViewById(rootView, id);
            if (cardScannerView != null) {
                id = R.id.card_scanner_bottom_image_view;
                LinearLayout cardScannerBottomImage = ViewBindings.findChildViewById(rootView, id);
                if (cardScannerBottomImage != null) {
                    id = R.id.guideline_horizontal_10;
                    androidx.constraintlayout.widget.Guideline horizontalGuideline10 = ViewBindings.findChildViewById(rootView, id);
                    if (horizontalGuideline10 != null) {
                        id = R.id.guideline_horizontal_70;
                        androidx.constraintlayout.widget.Guideline horizontalGuideline70 = ViewBindings.findChildViewById(rootView, id);
                        if (horizontalGuideline70 != null) {
                            id = R.id.img_credit_fasspay;
                            ImageView creditFasspayImage = ViewBindings.findChildViewById(rootView, id);
                            if (creditFasspayImage != null) {
                                id = R.id.img_partner;
                                ImageView partnerImage = ViewBindings.findChildViewById(rootView, id);
                                if (partnerImage != null) {
                                    id = R.id.layout_camera_footer;
                                    ConstraintLayout cameraFooterLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (cameraFooterLayout != null) {
                                        id = R.id.layout_title;
                                        LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (titleLayout != null) {
                                            id = R.id.lbl_cardscanner_error;
                                            TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
                                            if (errorLabel != null) {
                                                id = R.id.lbl_cardscanner_subtitle;
                                                TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
                                                if (subtitleLabel != null) {
                                                    // Assigned from rootView rather than found by id, so
                                                    // it leaves id unchanged. The cast throws
                                                    // ClassCastException if the root is not a
                                                    // ConstraintLayout.
                                                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                    // The overlay is looked up last, so its absence is
                                                    // reported only when all eleven earlier views exist.
                                                    id = R.id.overlay_view;
                                                    RectangleOverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
                                                    if (overlayView != null) {
                                                        // The constructor arguments follow the field order,
                                                        // with rootView cast once more for root.
                                                        return new CardScannerBinding(
                                                                (ConstraintLayout) rootView,
                                                                manualEntryButton,
                                                                cardScannerView,
                                                                cardScannerBottomImage,
                                                                horizontalGuideline10,
                                                                horizontalGuideline70,
                                                                creditFasspayImage,
                                                                partnerImage,
                                                                cameraFooterLayout,
                                                                titleLayout,
                                                                errorLabel,
                                                                subtitleLabel,
                                                                rootLayout,
                                                                overlayView
                                                                );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName turns id into the missing view's full
        // resource name, which is appended to a prefix from StringDecoder.copyValueOf.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.copyValueOf("", 9).concat(missingId));
        } catch (WalletRuntimeError10 e) {}
        // Reached only when WalletRuntimeError10 was caught; the caller then gets null instead of
        // a binding.
        return null;
    }
}

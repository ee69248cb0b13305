/*
 * Holds typed references to every view of the card-binding screen's layout: a ConstraintLayout
 * root plus input fields, images, disclaimer texts and a submit button. The inflate overloads
 * create the layout through a LayoutInflater and hand the root to bind. bind looks up each child
 * id in a fixed order. It then either builds the binding through the private constructor or throws
 * a NullPointerException naming the first id it could not find. Once built, the binding's fields
 * are final, so a caller keeps one instance per inflated view tree and reads views from it instead
 * of repeating id lookups.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class BindCardActivityBinding implements ViewBinding {
    /**
     * The inflated layout root returned by getRoot; it is set from the same cast object as
     * bindCardLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Points at the same ConstraintLayout as rootView, because bind passes the cast root for both;
     * it is not a separate child view.
     */
    public final ConstraintLayout bindCardLayout;

    public final ImageButton cameraButton;

    public final ImageView cardTypeImage;

    public final RelativeLayout cardNumberLayout;

    public final TextInputLayout cardNumberInputLayout;

    public final TextInputEditText cardNumberInput;

    public final LinearLayout cardLogoLayout;

    public final TextInputLayout cvvInputLayout;

    public final TextInputEditText cvvInput;

    public final TextView disclaimerText;

    public final LinearLayout dateAndCvvLayout;

    public final TextInputLayout expiryDateInputLayout;

    public final TextInputEditText expiryDateInput;

    public final ImageView creditFasspayImage;

    public final TextView bottomDisclaimerSecureBindText;

    public final TextView bottomDisclaimerText;

    public final LinearLayout bottomDisclaimerSecureBindLayout;

    public final LinearLayout partnerImageLayout;

    public final ImageView partnerImage;

    public final AppCompatButton submitButton;

    public final LinearLayout topupChargeDisclaimerLayout;

    public final TextView topupChargeDisclaimerText;

    /**
     * Arguments are positional, and their order differs from the field declaration order. Several
     * share a type (four TextView, five LinearLayout, three ImageView), so swapping two of them in
     * bind still compiles but wires a view into the wrong field.
     */
    private BindCardActivityBinding(ConstraintLayout rootView, ImageButton cameraButton,
                                    AppCompatButton submitButton, ImageView cardTypeImage,
                                    ImageView creditFasspayImage, ImageView partnerImage,
                                    RelativeLayout cardNumberLayout, LinearLayout dateAndCvvLayout,
                                    TextView bottomDisclaimerText, TextView bottomDisclaimerSecureBindText,
                                    TextView disclaimerText, TextView topupChargeDisclaimerText,
                                    ConstraintLayout bindCardLayout, TextInputLayout cvvInputLayout,
                                    TextInputLayout cardNumberInputLayout,
                                    TextInputLayout expiryDateInputLayout,
                                    TextInputEditText cvvInput, TextInputEditText cardNumberInput,
                                    TextInputEditText expiryDateInput,
                                    LinearLayout bottomDisclaimerSecureBindLayout,
                                    LinearLayout cardLogoLayout, LinearLayout partnerImageLayout,
                                    LinearLayout topupChargeDisclaimerLayout) {
        this.rootView = rootView;
        this.cameraButton = cameraButton;
        this.submitButton = submitButton;
        this.cardTypeImage = cardTypeImage;
        this.creditFasspayImage = creditFasspayImage;
        this.partnerImage = partnerImage;
        this.cardNumberLayout = cardNumberLayout;
        this.dateAndCvvLayout = dateAndCvvLayout;
        this.bottomDisclaimerText = bottomDisclaimerText;
        this.bottomDisclaimerSecureBindText = bottomDisclaimerSecureBindText;
        this.disclaimerText = disclaimerText;
        this.topupChargeDisclaimerText = topupChargeDisclaimerText;
        this.bindCardLayout = bindCardLayout;
        this.cvvInputLayout = cvvInputLayout;
        this.cardNumberInputLayout = cardNumberInputLayout;
        this.expiryDateInputLayout = expiryDateInputLayout;
        this.cvvInput = cvvInput;
        this.cardNumberInput = cardNumberInput;
        this.expiryDateInput = expiryDateInput;
        this.bottomDisclaimerSecureBindLayout = bottomDisclaimerSecureBindLayout;
        this.cardLogoLayout = cardLogoLayout;
        this.partnerImageLayout = partnerImageLayout;
        this.topupChargeDisclaimerLayout = topupChargeDisclaimerLayout;
    }

    /**
     * Returns the cast layout root, the same object exposed as bindCardLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching. A BindCardInflateException from the
     * three-argument overload becomes a null return, so callers must check the result.
     */
    public static BindCardActivityBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater, null, false);
        } catch (BindCardInflateException e) {
            return null;
        }
    }

    /**
     * Inflates ss_activity_wallet_sdk_bindcard and binds it; parent must be non-null whenever
     * attachToParent is true, since addView is called on it directly.
     */
    public static BindCardActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root rather than the
        // parent, which is what bind needs. A non-null parent still supplies layout parameters,
        // and attaching is done by hand below.
        View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_bindcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves every child view by id and builds the binding; rootView must be this layout's
     * ConstraintLayout root, or the cast further down throws ClassCastException.
     */
    public static BindCardActivityBinding bind(View rootView) {
        // Each lookup leaves the block with the id of the first view not found.
        int id = R.id.btn_bindcard_camera;
        // The labeled block lets any failed lookup jump to the error path below with id still set.
        // The block's last statement returns, so code after the block runs only after a break.
        missingId: {
            ImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so when several views are missing only the earliest
            // one in this sequence is reported.
            id = R.id.btn_bindcard_submit;
            AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.img_bindcard_card_type;
            ImageView cardTypeImage = ViewBindings.findChildViewById(rootView, id);
            if (cardTypeImage == null) {
                break missingId;
            }

            id = R.id.img_credit_fasspay;
            ImageView creditFasspayImage = ViewBindings.findChildViewById(rootView, id);
            if (creditFasspayImage == null) {
                break missingId;
            }

            id = R.id.img_partner;
            ImageView partnerImage = ViewBindings.findChildViewById(rootView, id);
            if (partnerImage == null) {
                break missingId;
            }

            id = R.id.layout_bindcard_card_number;
            RelativeLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberLayout == null) {
                break missingId;
            }

            id = R.id.layout_bindcard_date_and_cvv;
            LinearLayout dateAndCvvLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateAndCvvLayout == null) {
                break missingId;
            }

            id = R.id.lbl_bottom_disclaimer;
            TextView bottomDisclaimerText = ViewBindings.findChildViewById(rootView, id);
            if (bottomDisclaimerText == null) {
                break missingId;
            }

            id = R.id.lbl_bottom_disclaimer_secure_bind;
            TextView bottomDisclaimerSecureBindText = ViewBindings.findChildViewById(rootView, id);
            if (bottomDisclaimerSecureBindText == null) {
                break missingId;
            }

            id = R.id.lbl_disclaimer;
            TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerText == null) {
                break missingId;
            }

            id = R.id.lbl_topup_charge_disclaimer;
            TextView topupChargeDisclaimerText = ViewBindings.findChildViewById(rootView, id);
            if (topupChargeDisclaimerText == null) {
                break missingId;
            }

            // The root is cast once, between the text lookups and the input-layout lookups, and
            // reused for both the root and bindCardLayout. If the first eleven lookups succeed, a
            // root that is not a ConstraintLayout fails here with ClassCastException, whether or
            // not the later views exist.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.til_bindcard_card_cvv;
            TextInputLayout cvvInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (cvvInputLayout == null) {
                break missingId;
            }

            id = R.id.til_bindcard_card_number;
            TextInputLayout cardNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberInputLayout == null) {
                break missingId;
            }

            id = R.id.til_bindcard_expiry_date;
            TextInputLayout expiryDateInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (expiryDateInputLayout == null) {
                break missingId;
            }

            id = R.id.txt_bindcard_card_cvv;
            TextInputEditText cvvInput = ViewBindings.findChildViewById(rootView, id);
            if (cvvInput == null) {
                break missingId;
            }

            id = R.id.txt_bindcard_card_number;
            TextInputEditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberInput == null) {
                break missingId;
            }

            id = R.id.txt_bindcard_expiry_date;
            TextInputEditText expiryDateInput = ViewBindings.findChildViewById(rootView, id);
            if (expiryDateInput == null) {
                break missingId;
            }

            id = R.id.view_bottom_disclaimer_secure_bind;
            LinearLayout bottomDisclaimerSecureBindLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomDisclaimerSecureBindLayout == null) {
                break missingId;
            }

            id = R.id.view_layout_card_logo;
            LinearLayout cardLogoLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLogoLayout == null) {
                break missingId;
            }

            id = R.id.view_layout_partner_image;
            LinearLayout partnerImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (partnerImageLayout == null) {
                break missingId;
            }

            id = R.id.view_topup_charge_disclaimer;
            LinearLayout topupChargeDisclaimerLayout = ViewBindings.findChildViewById(rootView, id);
            if (topupChargeDisclaimerLayout == null) {
                break missingId;
            }

            // All twenty-one lookups succeeded, so every argument is non-null; rootView2 appears
            // twice, as the root and as bindCardLayout.
            return new BindCardActivityBinding(rootView2, cameraButton, submitButton, cardTypeImage,
                    creditFasspayImage, partnerImage, cardNumberLayout, dateAndCvvLayout,
                    bottomDisclaimerText, bottomDisclaimerSecureBindText, disclaimerText,
                    topupChargeDisclaimerText, rootView2, cvvInputLayout, cardNumberInputLayout,
                    expiryDateInputLayout, cvvInput, cardNumberInput, expiryDateInput,
                    bottomDisclaimerSecureBindLayout, cardLogoLayout, partnerImageLayout,
                    topupChargeDisclaimerLayout);
        }
        // Reached only through a break, with id holding the first missing view. For example, if
        // the camera and submit buttons exist but img_bindcard_card_type does not, id is
        // R.id.img_bindcard_card_type, and its full resource name is appended to the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // The message prefix comes from StringDecoder, with the resource name concatenated after
        // it. The exception is not caught here, so it reaches whoever called bind or the
        // three-argument inflate.
        throw new NullPointerException(StringDecoder.copyValueOf("Pwlshld$wcv}`xnh-xfuf2d}a~7Q] ;", 29)
                .concat(resourceName));
    }
}

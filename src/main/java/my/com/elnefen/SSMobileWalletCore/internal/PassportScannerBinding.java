/*
 * Gives typed access to the passport scanner layout through fourteen public view fields, among
 * them a CameraX PreviewView, a LensEnginePreview from the io.card.payment.camera package and two
 * guidelines. Inflation goes through the three-argument inflate, which inflates detached,
 * optionally attaches the result to the parent, then hands the root to bind. bind resolves each
 * child by id in a fixed order and stops at the first absent one with a NullPointerException
 * naming that id. bind has no catch, so that exception reaches whoever called bind or the
 * three-argument inflate.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.card.payment.camera.LensEnginePreview;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class PassportScannerBinding implements ViewBinding {
    /**
     * Layout root handed to bind and returned by getRoot; scannerLayout refers to the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnCapture;

    @NonNull
    public final ImageView imgCreditFasspay;

    @NonNull
    public final TextView lblTextscannerHeader;

    @NonNull
    public final TextView lblTextscannerInstruction;

    /**
     * Not a looked-up child: bind fills it by casting the root, because findChildViewById never
     * matches the root itself.
     */
    @NonNull
    public final ConstraintLayout scannerLayout;

    @NonNull
    public final ImageView scannerPreviewImageView;

    /**
     * Filled from the id tesxtextscanner_toolbar, whose name does not match this field; keep the
     * two in step when renaming.
     */
    @NonNull
    public final Toolbar scannerToolbar;

    /**
     * Camera preview view from the io.card.payment.camera package, bound alongside the CameraX
     * PreviewView below.
     */
    @NonNull
    public final LensEnginePreview textScannerLensEnginePreview;

    @NonNull
    public final PreviewView textScannerPreviewView;

    /**
     * Guidelines are bound like any other child, so removing either from the layout makes bind
     * throw.
     */
    @NonNull
    public final Guideline textscannerGuideBottom;

    @NonNull
    public final Guideline textscannerGuideTop;

    @NonNull
    public final ImageButton textscannerNavBack;

    @NonNull
    public final AppCompatButton textscannerTips;

    @NonNull
    public final ConstraintLayout textscannerToolbarLayout;

    /**
     * Private; bind is the only caller and passes references it has already null-checked.
     */
    private PassportScannerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnCapture,
            @NonNull ImageView imgCreditFasspay, @NonNull TextView lblTextscannerHeader,
            @NonNull TextView lblTextscannerInstruction, @NonNull ConstraintLayout scannerLayout,
            @NonNull ImageView scannerPreviewImageView, @NonNull Toolbar scannerToolbar,
            @NonNull LensEnginePreview textScannerLensEnginePreview, @NonNull PreviewView textScannerPreviewView,
            @NonNull Guideline textscannerGuideBottom, @NonNull Guideline textscannerGuideTop,
            @NonNull ImageButton textscannerNavBack, @NonNull AppCompatButton textscannerTips,
            @NonNull ConstraintLayout textscannerToolbarLayout) {
        this.rootView = rootView;
        this.btnCapture = btnCapture;
        this.imgCreditFasspay = imgCreditFasspay;
        this.lblTextscannerHeader = lblTextscannerHeader;
        this.lblTextscannerInstruction = lblTextscannerInstruction;
        this.scannerLayout = scannerLayout;
        this.scannerPreviewImageView = scannerPreviewImageView;
        this.scannerToolbar = scannerToolbar;
        this.textScannerLensEnginePreview = textScannerLensEnginePreview;
        this.textScannerPreviewView = textScannerPreviewView;
        this.textscannerGuideBottom = textscannerGuideBottom;
        this.textscannerGuideTop = textscannerGuideTop;
        this.textscannerNavBack = textscannerNavBack;
        this.textscannerTips = textscannerTips;
        this.textscannerToolbarLayout = textscannerToolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation; null is returned only when a PassportScannerBindingException is caught.
     */
    public static PassportScannerBinding inflate(@NonNull LayoutInflater inflater) {
        try {
            return inflate(inflater, null, false);
        } catch (PassportScannerBindingException e) {

        }

        return null;
    }

    @NonNull
    public static PassportScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the inflated root itself; a non-null parent only supplies layout
        // parameters here.
        View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_passport_scanner, parent, false);
        // Attaching is done by hand after inflation, so parent must be non-null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PassportScannerBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on a missing child so its resource name ends up in the exception.
        int id;
        missingId:
        {
            // The order of these checks decides which id the error reports: with btn_capture and
            // textscanner_tips both missing, btn_capture is named because it is checked first.
            id = R.id.btn_capture;
            AppCompatButton btnCapture = ViewBindings.findChildViewById(rootView, id);
            if (btnCapture == null) {
                break missingId;
            }

            id = R.id.img_credit_fasspay;
            ImageView imgCreditFasspay = ViewBindings.findChildViewById(rootView, id);
            if (imgCreditFasspay == null) {
                break missingId;
            }

            id = R.id.lbl_textscanner_header;
            TextView lblTextscannerHeader = ViewBindings.findChildViewById(rootView, id);
            if (lblTextscannerHeader == null) {
                break missingId;
            }

            id = R.id.lbl_textscanner_instruction;
            TextView lblTextscannerInstruction = ViewBindings.findChildViewById(rootView, id);
            if (lblTextscannerInstruction == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException instead of
            // the missing-id path.
            ConstraintLayout scannerLayout = (ConstraintLayout) rootView;

            id = R.id.scanner_preview_image_view;
            ImageView scannerPreviewImageView = ViewBindings.findChildViewById(rootView, id);
            if (scannerPreviewImageView == null) {
                break missingId;
            }

            // A view under this id that is not a Toolbar fails with ClassCastException at the
            // assignment.
            id = R.id.tesxtextscanner_toolbar;
            Toolbar scannerToolbar = ViewBindings.findChildViewById(rootView, id);
            if (scannerToolbar == null) {
                break missingId;
            }

            id = R.id.text_scanner_lens_engine_preview;
            LensEnginePreview textScannerLensEnginePreview = ViewBindings.findChildViewById(rootView, id);
            if (textScannerLensEnginePreview == null) {
                break missingId;
            }

            id = R.id.text_scanner_preview_view;
            PreviewView textScannerPreviewView = ViewBindings.findChildViewById(rootView, id);
            if (textScannerPreviewView == null) {
                break missingId;
            }

            id = R.id.textscanner_guide_bottom;
            Guideline textscannerGuideBottom = ViewBindings.findChildViewById(rootView, id);
            if (textscannerGuideBottom == null) {
                break missingId;
            }

            id = R.id.textscanner_guide_top;
            Guideline textscannerGuideTop = ViewBindings.findChildViewById(rootView, id);
            if (textscannerGuideTop == null) {
                break missingId;
            }

            id = R.id.textscanner_nav_back;
            ImageButton textscannerNavBack = ViewBindings.findChildViewById(rootView, id);
            if (textscannerNavBack == null) {
                break missingId;
            }

            id = R.id.textscanner_tips;
            AppCompatButton textscannerTips = ViewBindings.findChildViewById(rootView, id);
            if (textscannerTips == null) {
                break missingId;
            }

            id = R.id.textscanner_toolbar_layout;
            // Last lookup; getting past it means every required child was found and the binding
            // can be built.
            ConstraintLayout textscannerToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (textscannerToolbarLayout == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so the root field and scannerLayout end
            // up as the same object.
            return new PassportScannerBinding((ConstraintLayout) rootView, btnCapture, imgCreditFasspay,
                    lblTextscannerHeader, lblTextscannerInstruction, scannerLayout, scannerPreviewImageView,
                    scannerToolbar, textScannerLensEnginePreview, textScannerPreviewView, textscannerGuideBottom,
                    textscannerGuideTop, textscannerNavBack, textscannerTips, textscannerToolbarLayout);
        }
        // Reached only by a break, with id holding the failed lookup; getResourceName yields the
        // package:id/entry form and throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a StringDecoder prefix joined to the missing view's resource name.
        throw new NullPointerException(StringDecoder.copyValueOf("", 76).concat(missingId));
    }
}

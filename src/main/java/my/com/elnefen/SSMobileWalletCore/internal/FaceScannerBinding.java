/*
 * Gives typed, non-null handles to the views of the face scanner layout, including two camera
 * preview views, an animation view, a circle overlay, buttons, labels and debug views. Either
 * inflate overload expands R.layout.ss_activity_wallet_sdk_face_scanner and hands the root to
 * bind. bind checks eighteen child ids in a fixed order and constructs the binding only if all are
 * present. Otherwise it throws a NullPointerException ending with the first missing id's resource
 * name. The root also fills contentLayout, so both fields hold one ConstraintLayout.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import io.card.payment.camera.LensEnginePreview;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.overlay.CircleOverlayView;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

/**
 * The constructor is private, so bind is the only place instances are made; every public field is
 * final and set once there.
 */
public final class FaceScannerBinding implements ViewBinding {
    /**
     * Reached through getRoot; bind passes the same view here and as contentLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, taken by casting the root in bind rather than by an id
     * lookup, so there is no separate child view behind it.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Like viewDebug, this is a required lookup, so the layout must contain it; removing it from
     * the layout makes bind throw instead of returning a binding.
     */
    @NonNull
    public final TextView debugText;

    @NonNull
    public final LottieAnimationView faceScannerAnimatedInstruction;

    @NonNull
    public final TextView faceScannerAnimatedStatusText;

    @NonNull
    public final CircleOverlayView faceScannerCircleOverlay;

    @NonNull
    public final LinearLayout faceScannerFrameGuide;

    /**
     * bind casts the view found at face_scanner_lens_engine_view to LensEnginePreview, so the
     * layout must declare that type or a subclass.
     */
    @NonNull
    public final LensEnginePreview faceScannerLensEngineView;

    @NonNull
    public final ImageButton faceScannerNavBack;

    /**
     * Required alongside faceScannerLensEngineView, so the layout must hold both preview views for
     * bind to succeed.
     */
    @NonNull
    public final PreviewView faceScannerPreviewView;

    /**
     * Typed as AppCompatButton, as is faceValidationButton, so a plain Button at either id fails
     * the cast in bind.
     */
    @NonNull
    public final AppCompatButton faceScannerTips;

    @NonNull
    public final ConstraintLayout faceScannerToolbarLayout;

    @NonNull
    public final AppCompatButton faceValidationButton;

    @NonNull
    public final TextView faceValidationError;

    @NonNull
    public final LinearLayout faceValidationLayoutHeader;

    @NonNull
    public final ImageView imgCreditFasspay;

    @NonNull
    public final TextView lblFaceValidationInstruction;

    @NonNull
    public final TextView lblFaceValidationTitle;

    @NonNull
    public final ImageView scannerPreviewImageView;

    @NonNull
    public final LinearLayout viewDebug;

    /**
     * Parameter order differs from field order: contentLayout comes after lblFaceValidationTitle.
     * Arguments are positional, so the call in bind must keep this exact order, or views of
     * matching types land in the wrong fields silently.
     */
    private FaceScannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView debugText,
            @NonNull LottieAnimationView faceScannerAnimatedInstruction,
            @NonNull TextView faceScannerAnimatedStatusText,
            @NonNull CircleOverlayView faceScannerCircleOverlay,
            @NonNull LinearLayout faceScannerFrameGuide,
            @NonNull LensEnginePreview faceScannerLensEngineView,
            @NonNull ImageButton faceScannerNavBack,
            @NonNull PreviewView faceScannerPreviewView,
            @NonNull AppCompatButton faceScannerTips,
            @NonNull ConstraintLayout faceScannerToolbarLayout,
            @NonNull AppCompatButton faceValidationButton,
            @NonNull TextView faceValidationError,
            @NonNull LinearLayout faceValidationLayoutHeader,
            @NonNull ImageView imgCreditFasspay,
            @NonNull TextView lblFaceValidationInstruction,
            @NonNull TextView lblFaceValidationTitle,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView scannerPreviewImageView,
            @NonNull LinearLayout viewDebug) {
        this.rootView = rootView;
        this.debugText = debugText;
        this.faceScannerAnimatedInstruction = faceScannerAnimatedInstruction;
        this.faceScannerAnimatedStatusText = faceScannerAnimatedStatusText;
        this.faceScannerCircleOverlay = faceScannerCircleOverlay;
        this.faceScannerFrameGuide = faceScannerFrameGuide;
        this.faceScannerLensEngineView = faceScannerLensEngineView;
        this.faceScannerNavBack = faceScannerNavBack;
        this.faceScannerPreviewView = faceScannerPreviewView;
        this.faceScannerTips = faceScannerTips;
        this.faceScannerToolbarLayout = faceScannerToolbarLayout;
        this.faceValidationButton = faceValidationButton;
        this.faceValidationError = faceValidationError;
        this.faceValidationLayoutHeader = faceValidationLayoutHeader;
        this.imgCreditFasspay = imgCreditFasspay;
        this.lblFaceValidationInstruction = lblFaceValidationInstruction;
        this.lblFaceValidationTitle = lblFaceValidationTitle;
        this.contentLayout = contentLayout;
        this.scannerPreviewImageView = scannerPreviewImageView;
        this.viewDebug = viewDebug;
    }

    /**
     * Returns the root ConstraintLayout that was passed to bind, the view to attach or show.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container. Returns null if
     * the three-argument path throws FaceScannerBindingFault.
     */
    public static FaceScannerBinding inflate(@NonNull LayoutInflater inflater) {
        try {
            return inflate(inflater, null, false);
        } catch (FaceScannerBindingFault fault) {
            return null;
        }
    }

    public static FaceScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the root afterwards only when asked,
        // so parent still supplies layout params.
        View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_face_scanner, parent, false);
        // A true flag with a null parent fails at addView, so callers passing true must also pass
        // a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each id in turn and stops at the first miss. The local id tracks the current lookup,
     * so the error path names the exact view missing.
     */
    public static FaceScannerBinding bind(@NonNull View rootView) {
        try {
            // Set before the labeled block because debug_text is the first lookup, so a missing
            // debug view is reported by its own name.
            int id = R.id.debug_text;
            // Each break skips the return at the end of the block and falls to the error path,
            // with id holding the failed lookup's id.
            missingView: {
                // findChildViewById returns null when rootView holds no view with this id, which
                // leads to the break below.
                TextView debugText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (debugText == null) {
                    break missingView;
                }

                id = R.id.face_scanner_animated_instruction;
                // The cast assumes the layout declares a LottieAnimationView here; any other type
                // throws ClassCastException instead of reaching the missing-view path.
                LottieAnimationView faceScannerAnimatedInstruction = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                if (faceScannerAnimatedInstruction == null) {
                    break missingView;
                }

                id = R.id.face_scanner_animated_status_text;
                TextView faceScannerAnimatedStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (faceScannerAnimatedStatusText == null) {
                    break missingView;
                }

                id = R.id.face_scanner_circle_overlay;
                // A custom overlay type; the layout must declare CircleOverlayView or a subclass
                // at this id.
                CircleOverlayView faceScannerCircleOverlay = (CircleOverlayView) ViewBindings.findChildViewById(rootView, id);
                if (faceScannerCircleOverlay == null) {
                    break missingView;
                }

                id = R.id.face_scanner_frame_guide;
                LinearLayout faceScannerFrameGuide = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (faceScannerFrameGuide == null) {
                    break missingView;
                }

                id = R.id.face_scanner_lens_engine_view;
                LensEnginePreview faceScannerLensEngineView = (LensEnginePreview) ViewBindings.findChildViewById(rootView, id);
                if (faceScannerLensEngineView == null) {
                    break missingView;
                }

                id = R.id.face_scanner_nav_back;
                ImageButton faceScannerNavBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (faceScannerNavBack == null) {
                    break missingView;
                }

                id = R.id.face_scanner_preview_view;
                PreviewView faceScannerPreviewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
                if (faceScannerPreviewView == null) {
                    break missingView;
                }

                id = R.id.face_scanner_tips;
                AppCompatButton faceScannerTips = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (faceScannerTips == null) {
                    break missingView;
                }

                id = R.id.face_scanner_toolbar_layout;
                ConstraintLayout faceScannerToolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (faceScannerToolbarLayout == null) {
                    break missingView;
                }

                id = R.id.face_validation_button;
                AppCompatButton faceValidationButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (faceValidationButton == null) {
                    break missingView;
                }

                id = R.id.face_validation_error;
                TextView faceValidationError = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (faceValidationError == null) {
                    break missingView;
                }

                id = R.id.face_validation_layout_header;
                LinearLayout faceValidationLayoutHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (faceValidationLayoutHeader == null) {
                    break missingView;
                }

                id = R.id.img_credit_fasspay;
                ImageView imgCreditFasspay = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgCreditFasspay == null) {
                    break missingView;
                }

                id = R.id.lbl_face_validation_instruction;
                TextView lblFaceValidationInstruction = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (lblFaceValidationInstruction == null) {
                    break missingView;
                }

                id = R.id.lbl_face_validation_title;
                TextView lblFaceValidationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (lblFaceValidationTitle == null) {
                    break missingView;
                }

                // Uses the root, not a child, so id keeps the previous lookup's value. The cast
                // throws ClassCastException if the layout's root is not a ConstraintLayout.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;

                id = R.id.scanner_preview_image_view;
                ImageView scannerPreviewImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (scannerPreviewImageView == null) {
                    break missingView;
                }

                id = R.id.view_debug;
                LinearLayout viewDebug = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (viewDebug == null) {
                    break missingView;
                }

                // Reached only when all eighteen lookups succeeded. The root is passed twice, once
                // first as rootView and once near the end as contentLayout, matching the
                // constructor's order.
                return new FaceScannerBinding((ConstraintLayout) rootView, debugText, faceScannerAnimatedInstruction,
                        faceScannerAnimatedStatusText, faceScannerCircleOverlay, faceScannerFrameGuide,
                        faceScannerLensEngineView, faceScannerNavBack, faceScannerPreviewView,
                        faceScannerTips, faceScannerToolbarLayout, faceValidationButton,
                        faceValidationError, faceValidationLayoutHeader, imgCreditFasspay,
                        lblFaceValidationInstruction, lblFaceValidationTitle, contentLayout, scannerPreviewImageView,
                        viewDebug);
            }
            // getResourceName returns the full package:type/entry name. For example, a missing
            // view_debug gives a name ending in id/view_debug, which becomes the tail of the
            // exception message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.copyValueOf("", 117).concat(missingId));
        } catch (FaceScannerBindingFault fault) {
            return null;
        }
    }
}

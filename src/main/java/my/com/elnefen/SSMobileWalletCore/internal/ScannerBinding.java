/*
 * Typed handles for the scanner view layout: a graphic overlay, a camera source preview and a
 * snapshot image under a LinearLayout root. Either inflate overload expands
 * R.layout.ss_view_wallet_sdk_scanner and passes it to bind. bind looks up the three ids in order
 * and either builds the binding or throws a NullPointerException naming the first missing id.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.scanner.CameraSourcePreview;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.scanner.GraphicOverlay;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class ScannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GraphicOverlay graphicOverlay;

    @NonNull
    public final CameraSourcePreview cameraSourcePreview;

    @NonNull
    public final ImageView snapshotImageView;

    /**
     * The constructor is private, so instances only come from bind, with every view already
     * checked non-null.
     */
    private ScannerBinding(@NonNull LinearLayout rootView, @NonNull GraphicOverlay graphicOverlay,
                           @NonNull CameraSourcePreview cameraSourcePreview,
                           @NonNull ImageView snapshotImageView) {
        this.rootView = rootView;
        this.graphicOverlay = graphicOverlay;
        this.cameraSourcePreview = cameraSourcePreview;
        this.snapshotImageView = snapshotImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and returns null if the three-argument path throws
     * ScannerBindingFault.
     */
    public static ScannerBinding inflate(@NonNull LayoutInflater inflater) {
        try {
            return inflate(inflater, null, false);
        } catch (ScannerBindingFault fault) {
            return null;
        }
    }

    public static ScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Always inflates with attach set to false and adds the view itself when attachToParent is
        // true; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.ss_view_wallet_sdk_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout for the final cast. Each lookup updates id before it runs,
     * so the error path reports the first missing view.
     */
    public static ScannerBinding bind(@NonNull View rootView) {
        try {
            int id;
            // Any break skips the return and falls to the error path, with id still set to the
            // failing lookup.
            missingView: {
                id = R.id.scanner_graphic_overlay;
                GraphicOverlay graphicOverlay = (GraphicOverlay) ViewBindings.findChildViewById(rootView, id);
                if (graphicOverlay == null) {
                    break missingView;
                }

                id = R.id.scanner_preview;
                CameraSourcePreview cameraSourcePreview = (CameraSourcePreview) ViewBindings.findChildViewById(rootView, id);
                if (cameraSourcePreview == null) {
                    break missingView;
                }

                id = R.id.scanner_snapshot_image_view;
                ImageView snapshotImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (snapshotImageView == null) {
                    break missingView;
                }

                return new ScannerBinding((LinearLayout) rootView, graphicOverlay, cameraSourcePreview,
                        snapshotImageView);
            }
            // Builds the message tail from the full resource name, such as one ending in
            // id/scanner_preview when that view is absent.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.copyValueOf("", 86).concat(missingId));
        } catch (ScannerBindingFault fault) {
            return null;
        }
    }
}

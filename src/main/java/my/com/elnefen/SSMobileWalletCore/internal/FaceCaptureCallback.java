package my.com.elnefen.SSMobileWalletCore.internal;

import com.google.android.gms.vision.face.Face;

/**
 * Callback interface for face capture events
 */
public interface FaceCaptureCallback {
    void onFaceCaptured(Face face, Integer capturedId);
    void onCaptureFailed();
}

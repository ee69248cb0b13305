/*
 * Deprecated listener receiving face detection results, captured bitmaps and a completion signal.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.graphics.Bitmap;

@Deprecated
public interface LegacyWalletCallback {

    void onResult(FaceScanView scanView, FaceDetectionEvent faceEvents);

    void onBitmap(Bitmap bitmap);

    void onComplete();
}

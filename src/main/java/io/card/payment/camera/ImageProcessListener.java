/*
 * Image-processing callbacks for cancellation, errors and captured bitmaps, with sub-interfaces
 * that add detected text or face state (detected, in frame, stable).
 */
package io.card.payment.camera;

import android.graphics.Bitmap;

public interface ImageProcessListener {

    void onCancel();

    void onError(Exception e);

    void onImageCaptured(Bitmap bitmap);

    public interface TextImageProcessListener extends ImageProcessListener {
        void onTextDetected(String text);
    }

    public interface FaceImageProcessListener extends ImageProcessListener {
        void onFaceDetected(boolean faceDetected, boolean faceInFrame, boolean faceStable);
    }
}

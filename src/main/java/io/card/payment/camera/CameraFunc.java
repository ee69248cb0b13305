/*
 * Camera contract: start with a Context, pause or close it, choose a direction, set the OCR area
 * relative to a View, and take a picture.
 */
package io.card.payment.camera;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

public interface CameraFunc {
    void close();

    void pause();

    void setDirection(CameraAPI.CameraDirection cameraDirection);

    void setOcrDetectionArea(RectF rectF, View view);

    void start(Context context);

    void takePicture();
}

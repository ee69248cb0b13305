// Stand-in for Huawei ML Kit com.huawei.hms.mlsdk.face.MLFace (not served by any registry here):
// one detected face. The stand-in analyzers never find one (see MLFaceAnalyzer).
package com.huawei.hms.mlsdk.face;

import android.graphics.Rect;

/**
 * Keeps only the box, tracking id, angles and smile and eye values, so getEmotions gives smiling
 * alone; the ML Kit face also reports key points, contour shapes and more emotions.
 */
public class MLFace {
    private final Rect border;
    private final int tracingIdentity;
    private final float rotationAngleX;
    private final float rotationAngleY;
    private final float rotationAngleZ;
    private final float smilingProbability;
    private final float leftEyeOpenProbability;
    private final float rightEyeOpenProbability;

    public MLFace(Rect border, int tracingIdentity, float rotationAngleX, float rotationAngleY,
                  float rotationAngleZ, float smilingProbability, float leftEyeOpenProbability,
                  float rightEyeOpenProbability) {
        this.border = border;
        this.tracingIdentity = tracingIdentity;
        this.rotationAngleX = rotationAngleX;
        this.rotationAngleY = rotationAngleY;
        this.rotationAngleZ = rotationAngleZ;
        this.smilingProbability = smilingProbability;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
    }

    public Rect getBorder() {
        return border;
    }

    public float getWidth() {
        return border.width();
    }

    public int getTracingIdentity() {
        return tracingIdentity;
    }

    public MLFaceEmotion getEmotions() {
        return new MLFaceEmotion(smilingProbability);
    }

    public float getRotationAngleX() {
        return rotationAngleX;
    }

    public float getRotationAngleY() {
        return rotationAngleY;
    }

    public float getRotationAngleZ() {
        return rotationAngleZ;
    }

    public float possibilityOfSmiling() {
        return smilingProbability;
    }

    public float opennessOfLeftEye() {
        return leftEyeOpenProbability;
    }

    public float opennessOfRightEye() {
        return rightEyeOpenProbability;
    }
}

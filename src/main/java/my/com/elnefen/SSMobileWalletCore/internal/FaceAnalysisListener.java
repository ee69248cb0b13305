/*
 * Declares two callbacks on top of the face image listener it extends. One fires per analyzed
 * frame and carries a face rectangle, a region size and three flags; the other carries a
 * FaceAnalysisResult. FaceAnalysisResult is a mutable holder whose only final field is the
 * detection flag, and the other measurements are filled through setters after construction.
 * Equality, hashing and withFaceDetected look only at that flag.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.graphics.Rect;

import io.card.payment.camera.ImageProcessListener;

/**
 * Extends [ImageProcessListener.FaceImageProcessListener] with per-frame
 * face analysis callbacks.
 */
public interface FaceAnalysisListener extends ImageProcessListener.FaceImageProcessListener {
    void onFaceFrameAnalyzed(Rect faceRect, int roiWidth, int roiHeight, boolean isBlurry, boolean ready, boolean isMirrored);

    void onFaceAnalysisResult(FaceAnalysisResult result);

    /**
     * Only faceDetected is fixed at construction. Every other field starts at 0 or null and is set
     * afterwards, so a result built by the constructor alone reports zero probabilities and
     * angles.
     */
    final class FaceAnalysisResult {
        private final boolean faceDetected;
        private float   smileProb;
        private float   leftEyeOpenProb;
        private float   rightEyeOpenProb;
        private float   eulerAngleX;
        private float   eulerAngleY;
        private float   eulerAngleZ;
        private float   faceWidthRatio;
        private float   brightness;
        private int     imageQuality;
        private Rect    faceRect;
        private int     frameCount;

        public FaceAnalysisResult(boolean faceDetected) {
            this.faceDetected = faceDetected;
        }
        public final boolean isFaceDetected() { return faceDetected; }

        /**
         * Returns the same flag as isFaceDetected; the two accessors never differ.
         */
        public final boolean component1() {
            return this.faceDetected;
        }

        public final float getSmileProb() {
            return this.smileProb;
        }

        public final void setSmileProb(float f) {
            this.smileProb = f;
        }

        public final float getLeftEyeOpenProb() {
            return this.leftEyeOpenProb;
        }

        public final void setLeftEyeOpenProb(float f) {
            this.leftEyeOpenProb = f;
        }

        public final float getRightEyeOpenProb() {
            return this.rightEyeOpenProb;
        }

        public final void setRightEyeOpenProb(float f) {
            this.rightEyeOpenProb = f;
        }

        public final float getEulerAngleX() {
            return this.eulerAngleX;
        }

        public final void setEulerAngleX(float f) {
            this.eulerAngleX = f;
        }

        public final float getEulerAngleY() {
            return this.eulerAngleY;
        }

        public final void setEulerAngleY(float f) {
            this.eulerAngleY = f;
        }

        public final float getEulerAngleZ() {
            return this.eulerAngleZ;
        }

        public final void setEulerAngleZ(float f) {
            this.eulerAngleZ = f;
        }

        public final float getFaceWidthRatio() {
            return this.faceWidthRatio;
        }

        public final void setFaceWidthRatio(float f) {
            this.faceWidthRatio = f;
        }

        public final float getBrightness() {
            return this.brightness;
        }

        public final void setBrightness(float f) {
            this.brightness = f;
        }

        public final int getImageQuality() {
            return this.imageQuality;
        }

        public final void setImageQuality(int i) {
            this.imageQuality = i;
        }

        public final int getFrameCount() {
            return this.frameCount;
        }

        public final void setFrameCount(int i) {
            this.frameCount = i;
        }

        public final Rect getFaceRect() {
            return this.faceRect;
        }

        public final void setFaceRect(Rect rect) {
            this.faceRect = rect;
        }

        /**
         * Bit 0 of i chooses the flag. When it is set, faceAnalysisResult's own flag replaces z,
         * so withFaceDetected$default(r, false, 1, null) copies r's flag; with i of 0, z is used
         * as given. Either way the result comes from withFaceDetected.
         */
        public static FaceAnalysisResult withFaceDetected$default(FaceAnalysisResult faceAnalysisResult, boolean z, int i, Object obj) {
            if ((i & 1) != 0) {
                z = faceAnalysisResult.faceDetected;
            }
            return faceAnalysisResult.withFaceDetected(z);
        }

        /**
         * Builds a fresh result holding only the given flag. None of this result's probabilities,
         * angles, rectangle or counters are copied, so they read 0 or null.
         */
        public final FaceAnalysisResult withFaceDetected(boolean z) {
            return new FaceAnalysisResult(z);
        }

        /**
         * Lists the flag and the eight float fields only; imageQuality, faceRect and frameCount do
         * not appear.
         */
        public String toString() {
            return "Result(isFaceDetected=" + this.faceDetected + ", smileProb=" + this.smileProb + ", leftEyeOpenProb=" + this.leftEyeOpenProb + ", rightEyeOpenProb=" + this.rightEyeOpenProb + ", eulerAngleX=" + this.eulerAngleX + ", eulerAngleY=" + this.eulerAngleY + ", eulerAngleZ=" + this.eulerAngleZ + ", faceWidthRatio=" + this.faceWidthRatio + ", brightness=" + this.brightness + ')';
        }

        /**
         * Hashes the flag alone, matching equals, so all detected results share one hash and all
         * undetected results share another.
         */
        public int hashCode() {
            return Boolean.hashCode(this.faceDetected);
        }

        /**
         * Compares only faceDetected, so two results with different smile probabilities or angles
         * are equal if both detected a face. This matters when results are used as map keys or
         * deduplicated.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FaceAnalysisResult)) {
                return false;
            }
            FaceAnalysisResult faceAnalysisResult = (FaceAnalysisResult) obj;
            return this.faceDetected == faceAnalysisResult.faceDetected;
        }

    }
}

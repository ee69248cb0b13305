/*
 * Four face events, which FaceScanView emits in order from front to smile.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public enum FaceDetectionEvent {
    didDetectedFrontFace,
    didDetectedLeftFace,
    didDetectedRightFace,
    didDetectedSmileFace
}

/*
 * Supplies a separate tracker for each face found by the vision MultiProcessor. Each tracker is a
 * FaceTrackerCallback that draws its own new FaceOverlay on the shared GraphicOverlay, and the
 * optional capture listener is attached to it when one was given.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;

import my.com.elnefen.SSMobileWalletSDK.ui.internal.scanner.GraphicOverlay;

public class FaceTrackerFactory implements MultiProcessor.Factory<Face> {
    private GraphicOverlay graphicOverlay;
    private FaceCaptureCallback trackerListener;

    public FaceTrackerFactory(GraphicOverlay<FaceOverlay> graphicOverlay, FaceCaptureCallback trackerListener) {
        this.graphicOverlay = graphicOverlay;
        this.trackerListener = trackerListener;
    }

    /**
     * Creates a new tracker and overlay graphic on every call, so faces share no drawing state;
     * when the listener is null it is simply not set.
     */
    public Tracker<Face> createFaceTracker(Face localFace) {
        FaceTrackerCallback ceTrackerCallback = new FaceTrackerCallback(graphicOverlay, new FaceOverlay(graphicOverlay));
        if (trackerListener != null) {
            ceTrackerCallback.setListener(trackerListener);
        }
        return ceTrackerCallback;
    }

    @Override
    public Tracker<Face> create(Face sface) {
        try {
            return createFaceTracker(sface);
        } catch (WalletSdkRuntimeFault26 e3) {
            return null;
        }
    }
}

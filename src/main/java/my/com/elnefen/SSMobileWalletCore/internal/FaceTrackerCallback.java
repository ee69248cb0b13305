/*
 * Relays face-tracking events from a vision Tracker to a single FaceOverlay drawn on a
 * GraphicOverlay, and to an optional FaceCaptureCallback. The Object overloads cast the item to
 * Face and forward it to the typed overloads. onNewItem records the face id on the graphic,
 * onUpdate shows the graphic and reports the face together with that id, and onMissing and onDone
 * take the graphic off the overlay. Until a listener is set, events only update the overlay.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;

import my.com.elnefen.SSMobileWalletSDK.ui.internal.scanner.GraphicOverlay;

public class FaceTrackerCallback extends Tracker {

    private FaceCaptureCallback listener;
    private FaceOverlay graphic;
    private GraphicOverlay<FaceOverlay> overlay;

    FaceTrackerCallback(GraphicOverlay overlay, FaceOverlay graphic) {
        this.overlay = overlay;
        this.graphic = graphic;
    }

    public void setListener(FaceCaptureCallback listener) {
        try {
            this.listener = listener;
        } catch (SdkAccountException ignored) {}
    }

    @Override
    public void onDone() {
        try {
            overlay.removeGraphic(graphic);
        } catch (SdkAccountException ignored) {}
    }

    @Override
    public void onMissing(Detector.Detections detectionResults) {
        if (listener != null) {
            listener.onCaptureFailed();
        }
        overlay.removeGraphic(graphic);
    }

    @Override
    public void onNewItem(int faceId, Object item) {
        try {
            onNewItem(faceId, (Face) item);
        } catch (SdkAccountException ignored) {}
    }

    @Override
    public void onUpdate(Detector.Detections detectionResults, Object item) {
        try {
            onUpdate(detectionResults, (Face) item);
        } catch (SdkAccountException ignored) {}
    }

    public void onNewItem(int faceId, Face item) {
        try {
            graphic.setSelectedIndex(faceId);
        } catch (SdkAccountException ignored) {}
    }

    /**
     * The graphic is added again on every update, so it comes back after onMissing has removed it.
     */
    public void onUpdate(Detector.Detections<Face> detectionResults, Face face) {
        overlay.addGraphic(graphic);
        graphic.setFace(face);

        if (listener != null) {
            listener.onFaceCaptured(face, graphic.getSelectedIndex());
        }
    }

}

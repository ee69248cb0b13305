package my.com.elnefen.SSMobileWalletSDK.ui.internal.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

/**
 * The camera preview of the text and face scanners: a surface the Mobile Vision camera source
 * draws on, started once the surface exists. The graphic overlay (faces) sits above it.
 */
public class CameraSourcePreview extends ViewGroup {

    private final SurfaceView surfaceView;
    private CameraSource cameraSource;
    private GraphicOverlay<?> overlay;
    private boolean startRequested;
    private boolean surfaceAvailable;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException e) {
                    // the camera could not open on the new surface: stop and drop the source, as a
                    // caller would; the caller's next start hands it in again
                    stop();
                    cameraSource = null;
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    /**
     * Starts [source] on this preview as soon as the surface exists; [overlay] may be null. Throws
     * when the camera cannot open, so that the caller can drop the source.
     */
    public void startCameraWithOverlay(CameraSource source, GraphicOverlay<?> overlay) throws IOException {
        if (source == null) {
            stop();
        }
        this.cameraSource = source;
        this.overlay = overlay;
        if (source != null) {
            startRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable && cameraSource != null) {
            startRequested = false;
            try {
                cameraSource.start(surfaceView.getHolder());
            } catch (SecurityException e) {
                throw new IOException(e);
            }
            if (overlay != null) {
                overlay.clear();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}

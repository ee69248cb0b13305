/*
 * A ViewGroup holding one SurfaceView into which a LensEngine renders its preview. The engine runs
 * only when two flags hold: started, set by start with a non-null engine, and surfaceReady, set
 * when the surface is created. startPreviewIfReady checks both and then clears started. It is
 * called from start, surfaceCreated and onLayout, so the engine runs from whichever of them comes
 * last. onLayout sizes the child to cover the view at a 16:9 ratio, stop closes the engine but
 * keeps it, and release frees it and drops the reference.
 */
package io.card.payment.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.huawei.hms.mlsdk.common.LensEngine;

import io.card.payment.i18n.locales.LocaleException;

import java.io.IOException;

public class LensEnginePreview extends ViewGroup {
    private static final String TAG = "LensEnginePreview";
    private Context context;
    private LensEngine engine;
    private boolean started;
    private boolean surfaceReady;
    private SurfaceView surfaceView;

    public LensEnginePreview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.started = false;
        this.surfaceReady = false;
        this.surfaceView = new SurfaceView(context);
        this.surfaceView.getHolder().addCallback(new PreviewSurfaceCallback());
        addView(this.surfaceView);
    }

    /**
     * Tracks the surface's lifetime; after surfaceDestroyed the engine is not run again until a
     * new surface is created.
     */
    private class PreviewSurfaceCallback implements SurfaceHolder.Callback {
        @Override
        // from class: io.card.payment.camera.LensEnginePreview.PreviewSurfaceCallback
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        }

        @Override
        // from class: io.card.payment.camera.LensEnginePreview.PreviewSurfaceCallback
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            try {
                LensEnginePreview.this.surfaceReady = true;
                LensEnginePreview.this.startPreviewIfReady();
            } catch (IOException e) {
                // A failure to run the engine here is logged, not thrown, because the callback
                // cannot propagate it.
                Log.e(LensEnginePreview.TAG, "Could not start the lens engine preview.", e);
            }
        }

        @Override
        // from class: io.card.payment.camera.LensEnginePreview.PreviewSurfaceCallback
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            try {
                LensEnginePreview.this.surfaceReady = false;
            } catch (LocaleException unused) {
            }
        }
    }

    /**
     * Clearing started means later layouts or surface callbacks do not run the same engine again;
     * only another start call sets it back.
     */
    private void startPreviewIfReady() throws IOException {
        if (this.started && this.surfaceReady) {
            this.engine.run(this.surfaceView.getHolder());
            this.started = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Without an engine the child keeps its earlier bounds and no preview is started.
        if (this.engine == null) {
            return;
        }
        // The preview size is taken as 1920×1080, swapped to 1080×1920 in portrait; only its ratio
        // matters here.
        int previewWidth = 1920;
        int previewHeight = 1080;
        if (isPortrait()) {
            previewWidth = 1080;
            previewHeight = 1920;
        }
        int layoutWidth = right - left;
        int layoutHeight = bottom - top;
        float widthRatio = layoutWidth / ((float) previewWidth);
        float heightRatio = layoutHeight / ((float) previewHeight);
        int childXOffset = 0;
        int childYOffset = 0;
        // Scale the preview to cover the view and center the overflow
        if (widthRatio > heightRatio) {
            // Example: a 1000×500 view gives ratios 0.52 and 0.46, so the height scales to 562,
            // and the child is laid out at (0,-31,1000,531) with 31 pixels cut off at each edge.
            int scaledHeight = (int) (((float) previewHeight) * widthRatio);
            childYOffset = (scaledHeight - layoutHeight) / 2;
            layoutHeight = scaledHeight;
        } else {
            int scaledWidth = (int) (((float) previewWidth) * heightRatio);
            childXOffset = (scaledWidth - layoutWidth) / 2;
            layoutWidth = scaledWidth;
        }
        for (int childIndex = 0; childIndex < getChildCount(); childIndex++) {
            getChildAt(childIndex).layout(childXOffset * -1, childYOffset * -1, layoutWidth - childXOffset, layoutHeight - childYOffset);
        }
        try {
            // Layout is one more point where both flags may already hold; an IOException here is
            // ignored, unlike in start, which throws it.
            startPreviewIfReady();
        } catch (IOException unused) {
        }
    }

    /**
     * Calling this twice is harmless, because the null check skips the second call.
     */
    public void release() {
        if (this.engine != null) {
            this.engine.release();
            this.engine = null;
        }
    }

    public void start(LensEngine lensEngine) throws IOException {
        // A null or different engine releases the current one before the reference is replaced.
        if (this.engine != null && this.engine != lensEngine) {
            release();
        }
        this.engine = lensEngine;
        // A null engine leaves started unchanged and runs nothing.
        if (lensEngine != null) {
            this.started = true;
            startPreviewIfReady();
        }
    }

    /**
     * The engine reference is kept, so a later start with the same engine skips release and runs
     * it again once the surface is ready.
     */
    public void stop() {
        if (this.engine != null) {
            this.engine.close();
        }
    }

    private boolean isPortrait() {
        return this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}

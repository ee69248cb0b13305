// Stand-in for Huawei ML Kit com.huawei.hms.mlsdk.common.LensEngine (not served by any registry
// here). The HMS camera pipeline is not available: run() shows no preview and streams no frames;
// it only tracks whether it is running, and takes no photograph.
package com.huawei.hms.mlsdk.common;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public class LensEngine {
    public static final int BACK_LENS = 0;
    public static final int FRONT_LENS = 1;

    private SurfaceHolder holder;
    private boolean released;
    private final MLAnalyzer<?> analyzer;
    private final int lensType;

    private LensEngine(MLAnalyzer<?> analyzer, int lensType) {
        this.analyzer = analyzer;
        this.lensType = lensType;
    }

    public interface ShutterListener {
        void clickShutter();
    }

    public interface PhotographListener {
        void takenPhotograph(byte[] bytes);
    }

    /** Builds an engine feeding frames to an analyzer. */
    public static class Creator {
        private final MLAnalyzer<?> analyzer;
        private int lensType = BACK_LENS;

        public Creator(Context context, MLAnalyzer<?> analyzer) {
            this.analyzer = analyzer;
        }

        public Creator setLensType(int lensType) {
            this.lensType = lensType;
            return this;
        }

        public Creator applyDisplayDimension(int width, int height) {
            return this;
        }

        public LensEngine create() {
            return new LensEngine(analyzer, lensType);
        }
    }

    /** No camera here: no photograph is taken, so the listeners are never called. */
    public void photograph(ShutterListener shutter, PhotographListener listener) {
    }

    public void run(SurfaceHolder holder) throws IOException {
        if (released) {
            throw new IOException("LensEngine released");
        }
        this.holder = holder;
    }

    public boolean isRunning() {
        return holder != null;
    }

    /** Stops the preview; the engine can run again. */
    public void close() {
        holder = null;
    }

    /** Stops the preview for good. */
    public void release() {
        holder = null;
        released = true;
    }
}

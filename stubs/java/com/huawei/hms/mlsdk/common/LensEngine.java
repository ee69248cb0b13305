// Stand-in for Huawei ML Kit com.huawei.hms.mlsdk.common.LensEngine (not served by any registry
// here). The HMS camera pipeline is not available: run() shows no preview and streams no frames;
// it only tracks whether it is running.
package com.huawei.hms.mlsdk.common;

import android.view.SurfaceHolder;

import java.io.IOException;

public class LensEngine {
    private SurfaceHolder holder;
    private boolean released;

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

// Stand-in for Huawei Scan Kit com.huawei.hms.hmsscankit.RemoteView (not served by any registry
// here). The camera scanner needs HMS Core: this is an empty FrameLayout that follows the host's
// lifecycle and never reports a scan result.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    /** Told the codes found in one frame. */
    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    /** Builds a RemoteView for an activity, a scan area and the formats to look for. */
    public static class Builder {
        private Activity context;
        private Rect boundingBox;
        private int format;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        public Builder setFormat(int format, int... otherFormats) {
            int all = format;
            for (int f : otherFormats) {
                all |= f;
            }
            this.format = all;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, boundingBox, format);
        }
    }

    private final Rect boundingBox;
    private final int format;
    private OnResultCallback onResultCallback;
    private boolean running;

    private RemoteView(Activity context, Rect boundingBox, int format) {
        super(context);
        this.boundingBox = boundingBox;
        this.format = format;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.onResultCallback = callback;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public int getFormat() {
        return format;
    }

    public boolean isRunning() {
        return running;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        running = true;
    }

    public void onPause() {
        running = false;
    }

    public void onStop() {
        running = false;
    }

    public void onDestroy() {
        running = false;
        onResultCallback = null;
    }
}

// Stand-in for Huawei ML Kit com.huawei.hms.mlsdk.common.MLAnalyzer (not served by any registry
// here): the base of the analyzers, with the transactor that receives results of a live stream.
package com.huawei.hms.mlsdk.common;

import android.util.SparseArray;

import java.io.IOException;

public abstract class MLAnalyzer<T> {
    /** Receives the results of frames streamed through a LensEngine. */
    public interface MLTransactor<T> {
        void transactResult(Result<T> result);

        void destroy();
    }

    /** The items found in one frame and that frame's size. */
    public static class Result<T> {
        private final SparseArray<T> analyseList;
        private final MLFrame.Property frameProperty;

        public Result(SparseArray<T> analyseList, MLFrame.Property frameProperty) {
            this.analyseList = analyseList;
            this.frameProperty = frameProperty;
        }

        public SparseArray<T> getAnalyseList() {
            return analyseList;
        }

        public MLFrame.Property getFrameProperty() {
            return frameProperty;
        }
    }

    private MLTransactor<T> transactor;

    /** Analyses one frame and returns what it found, keyed from 0. */
    public abstract SparseArray<T> analyseFrame(MLFrame frame);

    public void setTransactor(MLTransactor<T> transactor) {
        this.transactor = transactor;
    }

    /** Analyses a streamed frame and hands the result to the transactor, if any. */
    public void obtainPicture(MLFrame frame) {
        MLTransactor<T> t = transactor;
        if (t != null) {
            t.transactResult(new Result<>(analyseFrame(frame), frame.acquireProperty()));
        }
    }

    /** Stops the analyzer and destroys its transactor. */
    public void stop() throws IOException {
        MLTransactor<T> t = transactor;
        transactor = null;
        if (t != null) {
            t.destroy();
        }
    }
}

// Stand-in for Google ML Kit com.google.mlkit.vision.face.FaceDetection (face-detection is not
// served by any registry here). The face model is not available: every image yields no faces,
// as an already completed Task holding an empty list (its listeners run on the main thread, as
// Task listeners do). A closed detector fails its tasks with IllegalStateException.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new NoFaceDetector(options);
    }

    private static final class NoFaceDetector implements FaceDetector {
        private final FaceDetectorOptions options;
        private volatile boolean closed;

        NoFaceDetector(FaceDetectorOptions options) {
            this.options = options;
        }

        @Override
        public Task<List<Face>> process(InputImage image) {
            if (closed) {
                return Tasks.forException(new IllegalStateException("FaceDetector is closed"));
            }
            return Tasks.forResult(new ArrayList<>());
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}

// Stand-in for Huawei ML Kit com.huawei.hms.mlsdk.face.MLFaceAnalyzerSetting (not served by any
// registry here): the detection settings, kept as given.
package com.huawei.hms.mlsdk.face;

/**
 * Each Factory setter writes into one setting object that create returns, so repeated create calls
 * give that same object and later setter calls still change it.
 */
public class MLFaceAnalyzerSetting {
    /** Builds a setting. */
    public static class Factory {
        private final MLFaceAnalyzerSetting setting = new MLFaceAnalyzerSetting();

        public Factory setFeatureType(int featureType) {
            setting.featureType = featureType;
            return this;
        }

        public Factory setKeyPointType(int keyPointType) {
            setting.keyPointType = keyPointType;
            return this;
        }

        public Factory setShapeType(int shapeType) {
            setting.shapeType = shapeType;
            return this;
        }

        public Factory setTracingAllowed(boolean tracingAllowed, int tracingMode) {
            setting.tracingAllowed = tracingAllowed;
            setting.tracingMode = tracingMode;
            return this;
        }

        public Factory setMaxSizeFaceOnly(boolean maxSizeFaceOnly) {
            setting.maxSizeFaceOnly = maxSizeFaceOnly;
            return this;
        }

        public Factory setPoseDisabled(boolean poseDisabled) {
            setting.poseDisabled = poseDisabled;
            return this;
        }

        public MLFaceAnalyzerSetting create() {
            return setting;
        }
    }

    private int featureType;
    private int keyPointType;
    private int shapeType;
    private boolean tracingAllowed;
    private int tracingMode;
    private boolean maxSizeFaceOnly;
    private boolean poseDisabled;

    public int getFeatureType() {
        return featureType;
    }

    public boolean isTracingAllowed() {
        return tracingAllowed;
    }

    public boolean isMaxSizeFaceOnly() {
        return maxSizeFaceOnly;
    }
}

// Stand-in for Huawei ML Kit com.huawei.hms.mlsdk.face.MLFaceAnalyzer (not served by any
// registry here). Face recognition needs HMS Core: every frame yields no faces (an empty array).
package com.huawei.hms.mlsdk.face;

import android.util.SparseArray;

import com.huawei.hms.mlsdk.common.MLAnalyzer;
import com.huawei.hms.mlsdk.common.MLFrame;

public class MLFaceAnalyzer extends MLAnalyzer<MLFace> {
    private final MLFaceAnalyzerSetting setting;

    public MLFaceAnalyzer(MLFaceAnalyzerSetting setting) {
        this.setting = setting;
    }

    public MLFaceAnalyzerSetting getSetting() {
        return setting;
    }

    @Override
    public SparseArray<MLFace> analyseFrame(MLFrame frame) {
        return new SparseArray<>();
    }
}

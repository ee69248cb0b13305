// Stand-in for Huawei ML Kit com.huawei.hms.mlsdk.MLAnalyzerFactory (not served by any registry
// here).
package com.huawei.hms.mlsdk;

import com.huawei.hms.mlsdk.face.MLFaceAnalyzer;
import com.huawei.hms.mlsdk.face.MLFaceAnalyzerSetting;
import com.huawei.hms.mlsdk.text.MLTextAnalyzer;

public class MLAnalyzerFactory {
    private static final MLAnalyzerFactory INSTANCE = new MLAnalyzerFactory();

    public static MLAnalyzerFactory getInstance() {
        return INSTANCE;
    }

    /** A face analyzer with default settings. */
    public MLFaceAnalyzer getFaceAnalyzer() {
        return new MLFaceAnalyzer(new MLFaceAnalyzerSetting.Factory().create());
    }

    public MLFaceAnalyzer getFaceAnalyzer(MLFaceAnalyzerSetting setting) {
        return new MLFaceAnalyzer(setting);
    }

    /** A text analyzer reading text on the device. */
    public MLTextAnalyzer getLocalTextAnalyzer() {
        return new MLTextAnalyzer();
    }
}

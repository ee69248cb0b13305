// Stand-in for Huawei ML Kit com.huawei.hms.mlsdk.text.MLTextAnalyzer (not served by any registry
// here). Text recognition needs HMS Core: every frame yields no text blocks (an empty array).
package com.huawei.hms.mlsdk.text;

import android.util.SparseArray;

import com.huawei.hms.mlsdk.common.MLAnalyzer;
import com.huawei.hms.mlsdk.common.MLFrame;

public class MLTextAnalyzer extends MLAnalyzer<MLText.Block> {
    @Override
    public SparseArray<MLText.Block> analyseFrame(MLFrame frame) {
        return new SparseArray<>();
    }
}

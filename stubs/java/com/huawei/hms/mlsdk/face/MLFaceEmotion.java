// Stand-in for Huawei ML Kit com.huawei.hms.mlsdk.face.MLFaceEmotion (not served by any registry
// here).
package com.huawei.hms.mlsdk.face;

public class MLFaceEmotion {
    private final float smilingProbability;

    public MLFaceEmotion(float smilingProbability) {
        this.smilingProbability = smilingProbability;
    }

    public float getSmilingProbability() {
        return smilingProbability;
    }
}

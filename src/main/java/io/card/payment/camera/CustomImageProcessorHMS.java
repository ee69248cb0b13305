/*
 * Processor contract for the Huawei ML Kit: it supplies an MLAnalyzer for a Context, takes
 * analysis results as a SparseArray of T, and takes captured photos as bitmaps.
 */
package io.card.payment.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.huawei.hms.mlsdk.common.MLAnalyzer;

public interface CustomImageProcessorHMS {

    public interface HuaweiMLKit<T> extends CustomImageProcessor {
        void processAnalyseImage(SparseArray<T> sparseArray);

        void processPhotoCaptured(Bitmap bitmap);

        MLAnalyzer<T> getMLAnalyzer(Context context);
    }
}

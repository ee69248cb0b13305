/*
 * Callback contract for recognized text: it receives TextBlock results, either alone or with their
 * source Bitmap frame, plus start and release lifecycle calls.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.text.TextBlock;

@Deprecated
public interface TextRecognitionListener {
    void processDetections(SparseArray<TextBlock> sparseArray);
    void processFrame(Bitmap bitmap, SparseArray<TextBlock> sparseArray);
    void release();
    void start();
}

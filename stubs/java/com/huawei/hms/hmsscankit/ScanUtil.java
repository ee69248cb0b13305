// Stand-in for Huawei Scan Kit com.huawei.hms.hmsscankit.ScanUtil (not served by any registry
// here). The scanning screen needs HMS Core, so startScan starts nothing and reports an error;
// buildBitmap really draws the QR code, with ZXing (a served library).
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static final int SUCCESS = 0;
    /** The scanning screen could not be started (no HMS Core here). */
    public static final int ERROR_UNAVAILABLE = -1;

    private ScanUtil() {
    }

    /** Starts nothing; returns ERROR_UNAVAILABLE, so no result ever comes back. */
    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        return ERROR_UNAVAILABLE;
    }

    /** A black-on-white QR code of the content, width x height pixels. */
    public static Bitmap buildBitmap(String content, int type, int width, int height,
                                     HmsBuildBitmapOption options) throws WriterException {
        if (type != HmsScan.QRCODE_SCAN_TYPE) {
            throw new WriterException("Unsupported format " + type, null);
        }
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            throw new WriterException("Empty content or size", null);
        }
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
        } catch (com.google.zxing.WriterException e) {
            throw new WriterException(e.getMessage(), e);
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}

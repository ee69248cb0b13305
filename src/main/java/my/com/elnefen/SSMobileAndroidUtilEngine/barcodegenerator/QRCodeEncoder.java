/*
 * Turns a string into bitmaps by forwarding to BarcodeGenerator: a Code 128 barcode, one QR code,
 * a list of QR codes, or a colored QR code. Loading the class first checks that
 * AndroidUtilAPI.init has been called.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.barcodegenerator;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;

import java.util.ArrayList;

import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilAPI;
import my.com.elnefen.SSMobileAndroidUtilEngine.internal.BarcodeGenerator;
import my.com.elnefen.SSMobileAndroidUtilEngine.internal.StringDecoder;

/**
 * A helper class to encode data into a QR Code image
 */
public final class QRCodeEncoder {

    static {
        try {
            // The check runs once, when the class loads. The IllegalStateException is not caught
            // here, so loading fails if init has not run yet.
            if (!AndroidUtilAPI.isInit()) {
                throw new IllegalStateException(StringDecoder.decodeXor("", 47));
            }
        } catch (QRCodeEncoder$IOException e) {
            // do nothing
        }
    }
    private QRCodeEncoder() {
        super();
    }

    /**
     * A WriterException from the encoder reaches the caller; a QRCodeEncoder$IOException gives
     * null instead.
     */
    public static final Bitmap generateBarCodeBitmap(String value, int height) throws WriterException {
        try {
            return BarcodeGenerator.encodeCode128(value, height);
        } catch (QRCodeEncoder$IOException e) {
            return null;
        }
    }

    /**
     * Returns the encoder's list as it comes back; split is passed through as given.
     */
    public static final ArrayList<Bitmap> generateMorphingQRCodeList(String value, int qrSize, int split) throws WriterException {
        try {
            return BarcodeGenerator.encodeQrSplit(value, qrSize, split);
        } catch (QRCodeEncoder$IOException e) {
            return null;
        }
    }

    public static final Bitmap generateQRCodeBitmap(String value, int qrSize) throws WriterException {
        try {
            return BarcodeGenerator.encodeQr(value, qrSize);
        } catch (QRCodeEncoder$IOException e) {
            return null;
        }
    }

    /**
     * Same error handling as the other methods: a WriterException propagates and a
     * QRCodeEncoder$IOException returns null.
     */
    public static final Bitmap generateQRCodeBitmapWithColor(String values, int size, int color) throws WriterException {
        try {
            return BarcodeGenerator.encodeQrSized(values, size, color);
        } catch (QRCodeEncoder$IOException e) {
            return null;
        }
    }
}

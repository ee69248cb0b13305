/*
 * Turns a string into a Code 128 or QR barcode Bitmap through ZXing. Each public entry point
 * passes its data and a decoded content-type string to renderMatrix or renderMatrixColored. Those
 * call buildContent to get the text to encode; for QR, buildContent defers to buildPayload, which
 * picks a payload layout by content type. The result is encoded with error-correction level H and
 * an optional character-set hint, then copied pixel by pixel into an ARGB_8888 Bitmap.
 * encodeQrSplit slices the input into labelled parts and renders one QR image per part. Every
 * method is static and the constructor is private.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;

public final class BarcodeGenerator {

    // / private variables ///
    private int lastError = Integer.MIN_VALUE;

    // / constants ///
    private static final int WHITE = 0xFFFFFFFF;
    /**
     * BLACK and WHITE are fully opaque ARGB values (alpha byte FF); renderMatrix paints set
     * modules BLACK and clear modules WHITE.
     */
    private static final int BLACK = 0xFF000000;

    // / constructor ///
    private BarcodeGenerator() {
    }

    // / public methods ///

    public static final Bitmap encodeCode128(String dataString, int size)
            throws WriterException {
        // The bundle is null and the decoded content type has no effect here, because buildContent
        // reads it only for QR. The raw string is used if it is non-empty, otherwise the result is
        // null. A BarcodeException becomes a null return, while a WriterException from ZXing still
        // propagates to the caller.
        try {
        return renderMatrix(
                dataString,
                null, 
                StringDecoder.decodeXor("", 41), /* content type */
                BarcodeFormat.CODE_128, size);
        } catch (BarcodeException b2) {
            return null;
        }
    }

    /**
     * Goes through buildPayload with a null bundle, so only payloads built from dataString itself
     * can succeed; a content type that matches no branch gives null content and therefore a null
     * Bitmap.
     */
    public static final Bitmap encodeQr(String dataString, int size)
            throws WriterException {
        try {
        return renderMatrix(dataString, null, 
                StringDecoder.decodeXor("", 27), /*
                                                                  * content
                                                                  * type
                                                                  */
                BarcodeFormat.QR_CODE, size);
        } catch (BarcodeException b2) {
            return null;
        }
    }
    
    /**
     * Same path as encodeQr, except that set modules are drawn in the given color; size is still
     * the requested width and height.
     */
    public static final Bitmap encodeQrSized(String dataString, int size, int color)
            throws WriterException {
        try {
        return renderMatrixColored(dataString, null, StringDecoder
                .decodeXor("", 25), /*
                                                                  * content
                                                                  * type
                                                                  */
                BarcodeFormat.QR_CODE, size, color);
        } catch (BarcodeException b2) {
            return null;
        }
    }
    
    /**
     * Splits the content into the given number of parts, prefixes each part
     * with its index and the part count, and encodes each part as a QR code.
     * 
     * @param dataString
     *                the content data to be encoded
     * @param size
     *                the dimension of each resulting square barcode image
     * @param splitParts
     *                the number of parts
     * 
     * @throws WriterException
     * @return the qrcode images; empty if the content is shorter than the
     *         number of parts.
     * 
     */
    public static final ArrayList<Bitmap> encodeQrSplit(String dataString, int size, 
            int splitParts) throws WriterException {
        final ArrayList<Bitmap> bitmapList = new ArrayList<Bitmap>();

        final ArrayList<String> contentList;
        { contentList = new ArrayList<String>(); }
        // Decoded once and reused for every part, so each part takes the same payload branch.
        final String contentType = StringDecoder
                .decodeXor("", 115); /* content type */
        final BarcodeFormat format = BarcodeFormat.QR_CODE;
        
        {
            // Content shorter than the part count skips everything and returns an empty list. A
            // splitParts of zero passes this test (length >= 0) and then throws
            // ArithmeticException in the division below.
            if (dataString.length() >= splitParts) {
                // Integer division sizes every part but the last, e.g. 10 characters in 3 parts
                // gives a splitSize of 3.
                int splitSize = dataString.length()
                        / splitParts;

                String splitLabel;
                int splitIndex = 0;

                for (int i = 0; i < splitParts; i++) {
                    // The index and the count are concatenated with no separator: part 1 of 3 is
                    // labelled "13", and part 1 of 12 is labelled "112".
                    splitLabel = i + "" + splitParts;

                    // last entry
                    if (i == splitParts - 1) {
                                // The last part takes everything from splitIndex onward, so the
                                // integer-division remainder is kept; 10 characters in 3 parts
                                // gives parts of 3, 3 and 4 characters.
                                if (splitIndex < dataString.length()) {
                            contentList.add(splitLabel
                                    + dataString.substring(splitIndex));
                            splitIndex = dataString.length();
                                }
                    } else {
                        contentList.add(splitLabel
                                + dataString.substring(splitIndex,
                                        splitIndex + splitSize));
                        splitIndex += splitSize;
                    }
                }

                // encode each part
                {
                for (String content : contentList) {

                    Bitmap qrCode = renderMatrix(content, null, contentType,
                            format, size);

                    // renderMatrix returns null when buildContent yields null, and such parts are
                    // dropped, so the list can hold fewer images than splitParts.
                    if (qrCode != null) {
                        bitmapList.add(qrCode);
                    }
                }
            }
        }
        }

        return bitmapList;
    }

    // / private methods ///
    
    private static String trimToNull(String value) {
        // Null, empty and all-whitespace input all become null; anything else comes back trimmed,
        // e.g. "  x " gives "x".
        if (value == null) {
            return null;
        }
        try {
            value = value.trim();
            if (value.length() == 0) {
                return null;
            }
            return value;
        } catch (BarcodeException b2) {
            return null;
        }
    }

    /**
     * Builds the text first, then encodes only when there is text. The BitMatrix is converted row
     * by row into an int pixel array, which fills a new Bitmap.
     */
    private static final Bitmap renderMatrix(String dataString,
            Bundle dataBundle, String contentType, BarcodeFormat format, int size)
            throws WriterException {
        final String dataContent = buildContent(dataString, dataBundle,
                contentType, format);
        // Null content, such as an empty string or a QR content type with no matching branch,
        // returns null without calling ZXing.
        if (dataContent != null) {
            Map<EncodeHintType, Object> out;
            {
                out = new EnumMap<EncodeHintType, Object>(
                        EncodeHintType.class);
                 /* use the highest error correction level */
                {
                out.put(EncodeHintType.ERROR_CORRECTION,
                        ErrorCorrectionLevel.H);
            }
            }

            // The hint is added only when some character is above 0xFF; otherwise ZXing uses its
            // default character set.
            String guessAnswer = characterSetHint(dataContent);
            if (guessAnswer != null) {
                out.put(EncodeHintType.CHARACTER_SET, guessAnswer);
            }

            MultiFormatWriter writer = new MultiFormatWriter();

            // Width and height are read back from the result below rather than assumed to equal
            // size.
            BitMatrix result = writer.encode(dataContent, format, size,
                    size, out);

            int matrixWidth = result.getWidth();
            int matrixHeight = result.getHeight();
            // Pixels are stored row-major, so module (x, y) lands at y * width + x; with width
            // 100, module (5, 2) is index 205.
            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int y = 0; y < matrixHeight; y++) {
                int offset = y * matrixWidth;
                for (int x = 0; x < matrixWidth; x++) {
                    pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight,
                    Bitmap.Config.ARGB_8888);
            // Offset 0 and stride matrixWidth match the row-major layout of the pixels array.
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth,
                    matrixHeight);
            return bitmap;
        }
        return null;
    }
    
    /**
     * Identical to renderMatrix except that set modules use color. Color is a full ARGB int, so
     * its alpha byte matters: 0xFF0000FF is opaque blue, while 0x000000FF is fully transparent.
     */
    private static final Bitmap renderMatrixColored(String dataString,
            Bundle dataBundle, String contentType, BarcodeFormat format, int size,
            int color)
            throws WriterException {
        final String dataContent = buildContent(dataString, dataBundle,
                contentType, format);
        if (dataContent != null) {
            Map<EncodeHintType, Object> out;
            {
                out = new EnumMap<EncodeHintType, Object>(
                        EncodeHintType.class);
                 /* use the highest error correction level */
                {
                out.put(EncodeHintType.ERROR_CORRECTION,
                        ErrorCorrectionLevel.H);
            }
            }

            String guessAnswer = characterSetHint(dataContent);
            if (guessAnswer != null) {
                out.put(EncodeHintType.CHARACTER_SET, guessAnswer);
            }

            MultiFormatWriter writer = new MultiFormatWriter();

            BitMatrix result = writer.encode(dataContent, format, size,
                    size, out);

            int matrixWidth = result.getWidth();
            int matrixHeight = result.getHeight();
            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int y = 0; y < matrixHeight; y++) {
                int offset = y * matrixWidth;
                for (int x = 0; x < matrixWidth; x++) {
                    pixels[offset + x] = result.get(x, y) ? color : WHITE;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth,
                    matrixHeight);
            return bitmap;
        }
        return null;
    }

    /**
     * For formats other than QR, dataBundle and contentType are ignored and only a non-empty
     * dataString is returned. A BarcodeException is swallowed and gives null.
     */
    private static String buildContent(String dataString, Bundle dataBundle,
            String contentType, BarcodeFormat format) {
        try {
            if (format == BarcodeFormat.QR_CODE) {
                return buildPayload(dataString, dataBundle, contentType);
            } else {
                if (dataString != null && dataString.length() > 0) {
                    return dataString;
                }
            }
        } catch (BarcodeException b2) {
        }
        return null;
    }

    /**
     * Compares contentType against decoded constants one after another and returns the payload of
     * the first match. No match, or missing input for the matched branch, falls through to null.
     */
    private static String buildPayload(String dataString, Bundle dataBundle,
            String contentType) {
        // This branch returns dataString untrimmed whenever it is non-empty.
        if (contentType.equals(StringDecoder.decodeXor("", 117))) {
            if (dataString != null && dataString.length() > 0) {
                return dataString;
            }
        } else {
            // This branch and the next two trim the input, put a decoded prefix in front, and
            // reject blank input.
            if (contentType.equals(StringDecoder.decodeXor("", 98))) {
                dataString = trimToNull(dataString);
                if (dataString != null) {
                    return 
                            
                            StringDecoder.decodeXor("", 114) + dataString;
                }
            } else {
                if (contentType.equals(StringDecoder.decodeXor("", 75))) {
                    dataString = trimToNull(dataString);
                    if (dataString != null) {
                        return 
                                
                                StringDecoder.decodeXor("", 119) + dataString;
                    }
                } else {
                    if (contentType.equals(StringDecoder.decodeXor("", 14))) {
                        dataString = trimToNull(dataString);
                        if (dataString != null) {
                            return 
                                    
                                    StringDecoder.decodeXor("", 61) + dataString;
                        }
                    } else {
                        // Builds a ';'-separated record from bundle fields only. It needs a
                        // non-null bundle; dataString is ignored here.
                        if (contentType.equals(StringDecoder.decodeXor("", 68))) {
                            if (dataBundle != null) {
                                StringBuilder vCard;
                                StringBuilder newlineContent;
                                {
                                    vCard = new StringBuilder(
                                            100);
                                        newlineContent = new StringBuilder(100);
                                 }
                                vCard.append(StringDecoder.decodeXor("", 64));
                                String contentTokens;
                                contentTokens = StringDecoder.decodeXor("", 42);
                                // Each single-valued field is looked up, trimmed, escaped, and
                                // ended with ';'; blank fields are left out entirely.
                                contentTokens = trimToNull(dataBundle
                                        .getString(contentTokens));
                                if (contentTokens != null) {
                                    vCard.append(
                                                StringDecoder.decodeXor("", 39)).append(escapeField(contentTokens))
                                            .append(';');
                                    newlineContent.append(contentTokens);
                                }
                                contentTokens = 
                                        StringDecoder.decodeXor("", 119);
                                contentTokens = trimToNull(dataBundle
                                        .getString(contentTokens));
                                if (contentTokens != null) {
                                    vCard.append(
                                                StringDecoder.decodeXor("", 58)).append(escapeField(contentTokens))
                                            .append(';');
                                    newlineContent.append('\n').append(
                                            contentTokens);
                                }
                                // store all phones available;
                                // java.util.HashSet drops duplicates
                                Collection<String> tokenSetFixed;
                                {
                                    // The HashSet removes repeated numbers across keys. The output
                                    // follows set iteration order, not the order of phoneKeys.
                                    tokenSetFixed = new HashSet<String>(
                                            BundleKeys.phoneKeys.length);
                                }
                                for (int index = 0; 
                                        index < BundleKeys.phoneKeys.length; ++index) {
                                    contentTokens = trimToNull(dataBundle
                                            .getString(BundleKeys.phoneKeys[index]));
                                    if (contentTokens != null) {
                                        tokenSetFixed.add(contentTokens);
                                    }
                                }
                                for (String encoding : tokenSetFixed) {
                                    vCard.append(
                                                StringDecoder.decodeXor("", 21)).append(escapeField(encoding)).append(
                                            ';');
                                    // formatNumber is applied only to the readable copy; the
                                    // payload keeps the trimmed number as entered.
                                    newlineContent
                                            .append('\n')
                                            .append(
                                                    PhoneNumberUtils
                                                            .formatNumber(encoding));
                                }
                                // store all emails available;
                                // java.util.HashSet drops duplicates
                                Collection<String> tokenSetFloating;
                                {
                                    // Emails are deduplicated the same way as phones, with the
                                    // same unspecified order.
                                    tokenSetFloating = new HashSet<String>(
                                            BundleKeys.emailKeys.length);
                                }
                                for (int index = 0; 
                                        index < BundleKeys.emailKeys.length; ++index) {
                                    contentTokens = trimToNull(dataBundle
                                            .getString(BundleKeys.emailKeys[index]));
                                    if (contentTokens != null) {
                                        tokenSetFloating.add(contentTokens);
                                    }
                                }
                                for (String encoding : tokenSetFloating) {
                                    vCard.append(
                                                StringDecoder.decodeXor("", 108)).append(
                                            escapeField(encoding)).append(';');
                                    newlineContent.append('\n').append(encoding);
                                }
                                contentTokens = StringDecoder.decodeXor("", 80);
                                contentTokens = trimToNull(dataBundle
                                        .getString(contentTokens));
                                if (contentTokens != null) {
                                    vCard.append(
                                                StringDecoder.decodeXor("", 37)).append(contentTokens)
                                            .append(';');
                                    newlineContent.append('\n').append(
                                            contentTokens);
                                }
                                contentTokens = StringDecoder.decodeXor("", 96);
                                contentTokens = trimToNull(dataBundle
                                        .getString(contentTokens));
                                if (contentTokens != null) {
                                    vCard.append(
                                                StringDecoder.decodeXor("", 68)).append(
                                            escapeField(contentTokens)).append(
                                            ';');
                                    newlineContent.append('\n').append(
                                            contentTokens);
                                }
                                // A trailing ';' is appended, so a record ends with ";;". With no
                                // fields found, the builder is discarded and null is returned.
                                if (newlineContent.length() > 0) {
                                    vCard.append(';');
                                    return vCard.toString();
                                }
                            }
                        } else {
                            // Builds a coordinate payload from two floats in the bundle;
                            // dataString is ignored.
                            if (contentType.equals(StringDecoder.decodeXor("", 66))) {
                                if (dataBundle != null) {
                                    // Float.MAX_VALUE is the default, used to mean the key is
                                    // missing, so both coordinates must be present; a stored value
                                    // of exactly MAX_VALUE counts as missing.
                                    float latitude = dataBundle.getFloat(
                                                StringDecoder.decodeXor("", 26), Float.MAX_VALUE);
                                    float longtitude = dataBundle.getFloat(
                                                StringDecoder.decodeXor("", 10), Float.MAX_VALUE);
                                    if (latitude != Float.MAX_VALUE && longtitude != Float.MAX_VALUE) {
                                        StringBuilder coordinates;
                                        {
                                            coordinates = new StringBuilder();
                                         }
                                        // Uses Java float-to-string conversion, e.g. latitude 1.5
                                        // and longitude -2.25 give the decoded prefix followed by
                                        // "1.5,-2.25".
                                        coordinates.append(
                                                    StringDecoder.decodeXor("", 15)).append(latitude)
                                                .append(',').append(longtitude);
                                        return coordinates.toString();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Puts a backslash before every ':' and ';', e.g. "a;b:c" becomes "a\;b\:c". A null field, or
     * one without those characters, is returned as the same reference.
     */
    private static String escapeField(String field) {
        if (field != null
                && (field.indexOf(':') >= 0 || field.indexOf(';') >= 0)) {
            int fieldLength = field.length();
            StringBuilder builder;
            {
            builder = new StringBuilder(fieldLength);
            }
            for (int i = 0; i < fieldLength; ++i) {
                char ch = field.charAt(i);
                if (ch == ':' || ch == ';') {
                    builder.append('\\');
                }
                builder.append(ch);
            }
            field = builder.toString();
        }
        return field;
    }

    /**
     * Scans until the first character above 0xFF and returns a decoded charset name, otherwise
     * null; 'é' (0xE9) does not trigger it, '€' (0x20AC) does.
     */
    private static String characterSetHint(CharSequence content) {
        for (int i = 0; i < content.length(); i++) {
            if (content.charAt(i) > 0xFF) {
                return StringDecoder
                        .decodeXor("", 106);
            }
        }
        // all characters fall within the ISO-8859-1 codepage
        return null;
    }
}

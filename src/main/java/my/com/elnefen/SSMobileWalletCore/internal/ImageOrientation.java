/*
 * Reads the rotation stored in a JPEG's Exif orientation tag and rotates bitmaps. getExifRotation
 * walks the JPEG segment markers to the APP1 Exif segment, checks the TIFF header for byte order,
 * jumps to the first IFD and scans its entries for the orientation tag. readInt assembles
 * multi-byte values in either byte order. Any malformed structure is logged and yields 0 degrees.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public class ImageOrientation {

    private static final String EMPTY = "";

    /**
     * A null array returns 0 degrees. Any result other than 90, 180 or 270 is 0.
     */
    public static int getExifRotation(byte[] jpeg) {
        if (jpeg == null) {
            return 0;}

        int offset = 0;
        int length = 0;

        // Walk the JPEG markers until the APP1 Exif segment is found
        while (offset + 3 < jpeg.length && (jpeg[offset++] & 0xFF) == 0xFF) {
            int marker = jpeg[offset] & 0xFF;

            // A repeated 0xFF is fill, and offset is not advanced, so the next pass reads it as
            // the marker prefix.
            if (marker == 0xFF) {
                continue; }

            offset++;

            // Start-of-image and TEM markers have no length field, so the scan moves straight to
            // the next marker.
            if (marker == 0xD8 || marker == 0x01){ continue; }
            // End of image or start of scan means no metadata segments follow, so the scan stops.
            if (marker == 0xD9 || marker == 0xDA) {
                break; }

            // The segment length is big-endian and counts its own two bytes. A value under 2, or
            // one that runs past the array, is treated as corrupt.
            length = readInt(jpeg, offset, 2, false);
            if (length < 2 || offset + length > jpeg.length) {
                SdkRuntime.getLogger().error(StringDecoder.copyValueOf(EMPTY, 65),StringDecoder.copyValueOf(EMPTY, 39));
                return 0; }

            // The Exif identifier must be followed by two zero bytes. Skipping 8 bytes (length,
            // identifier and padding) leaves offset at the TIFF header and length as the TIFF data
            // size.
            if (marker == 0xE1 && length >= 8 && readInt(jpeg, offset + 2, 4, false) == 0x45786966 && readInt(jpeg, offset + 6, 2, false) == 0) {
                offset += 8; length -= 8; break;
            }
            offset += length; length = 0;
        }

        // Stays false if the loop ended without finding Exif, since length is reset to 0 after
        // each skipped segment.
        if (length > 8) {
            // TIFF header: "II" little endian or "MM" big endian
            int tag = readInt(jpeg, offset, 4, false);
            if (tag != 0x49492A00 && tag != 0x4D4D002A) {
                SdkRuntime.getLogger().error(StringDecoder.copyValueOf(EMPTY, 68),StringDecoder.copyValueOf(EMPTY, 87));
                return 0; }

            // The byte order named in the TIFF header governs every read that follows.
            boolean little = (tag == 0x49492A00);

            // Adding 2 to the IFD offset points past the entry-count field. An IFD offset below 8
            // would fall inside the 8-byte header, hence the count < 10 check.
            int count = readInt(jpeg, offset + 4, 4, little) + 2;

            if (count < 10 || count > length) {
                SdkRuntime.getLogger().error(StringDecoder.copyValueOf(EMPTY, 7),StringDecoder.copyValueOf(EMPTY, 95));
                return 0; }

            // After the jump, the entry count sits in the two bytes just before offset. For an IFD
            // at offset 8, count becomes 10 and the count is read from TIFF bytes 8 and 9.
            offset += count; length -= count;
            count = readInt(jpeg, offset - 2, 2, little);

            // Scan the 12-byte IFD entries for the orientation tag
            while (count-- > 0 && length >= 12) {
                tag = readInt(jpeg, offset, 2, little);
                if (tag == 0x0112) {
                    // Each entry is 12 bytes: tag, type, count, then the value, whose first 2
                    // bytes hold the orientation.
                    int orientation = readInt(jpeg, offset + 8, 2, little);
                    // Only orientations 1, 3, 6 and 8 map to rotations. Others, such as mirrored
                    // ones, are logged and treated as 0.
                    switch (orientation) {
                        case 1:
                            return 0;
                        case 3:
                            return 180;
                        case 6:
                            return 90;
                        case 8:
                            return 270;
                    }
                    SdkRuntime.getLogger().info(StringDecoder.copyValueOf(EMPTY, 17),StringDecoder.copyValueOf(EMPTY, 6));
                    return 0; }
                offset += 12; length -= 12;
            }
        }
        SdkRuntime.getLogger().info(StringDecoder.copyValueOf(EMPTY, 23),StringDecoder.copyValueOf(EMPTY, 87));
        return 0;
    }
    /**
     * Bitmap.createBitmap fits the output to the rotated bounds, so for 90 or 270 the width and
     * height come back swapped. Filtering smooths the result.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float rotationDegrees){
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationDegrees);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (ImageRotationException e) {
            //Do nothing to avoid crashing
            return null;
        }
    }
    /**
     * Little-endian reads start at the last byte and walk backwards, so the most significant byte
     * is always shifted in first. For bytes 0x12 0x34, a little-endian read gives 0x3412 and a
     * big-endian read gives 0x1234.
     */
    private static int readInt(byte[] jpeg, int offset, int length, boolean little) {
        if (little) {offset += (length - 1); }
        int x = 0; int i = 0; int delta = little ? -1 : 1;

        while (i++ < length) {
            try {
                x = x << 8 | (jpeg[offset] & 0xFF); offset += delta;
            } catch (ImageRotationException e) {
                //Do nothing to avoid crashing
                return 0;
            }
        }
        return x;
    }
}

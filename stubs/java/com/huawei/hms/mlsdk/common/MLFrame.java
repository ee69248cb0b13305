// Stand-in for Huawei ML Kit com.huawei.hms.mlsdk.common.MLFrame (not served by any registry
// here): one image to analyse and its size.
package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

public class MLFrame {
    /** The size of a frame. */
    public static class Property {
        private final int width;
        private final int height;

        public Property(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private final Bitmap bitmap;
    private final Property property;

    private MLFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.property = new Property(bitmap.getWidth(), bitmap.getHeight());
    }

    public static MLFrame fromBitmap(Bitmap bitmap) {
        return new MLFrame(bitmap);
    }

    public Bitmap readBitmap() {
        return bitmap;
    }

    public Property acquireProperty() {
        return property;
    }
}

// Stand-in for HERE SDK com.here.sdk.mapview.MapImage (not served by any registry here).
package com.here.sdk.mapview;

import android.graphics.Bitmap;

/** A decoded marker image. */
public final class MapImage {
    private final Bitmap bitmap;

    MapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The decoded image, or null when the resource is not a bitmap. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}

// Stand-in for HERE SDK com.here.sdk.mapview.MapImageFactory (not served by any registry here).
package com.here.sdk.mapview;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

public final class MapImageFactory {
    private MapImageFactory() {
    }

    /** Decodes the drawable resource; a missing resource throws Resources.NotFoundException. */
    public static MapImage fromResource(Resources resources, int resourceId) {
        return new MapImage(BitmapFactory.decodeResource(resources, resourceId));
    }
}

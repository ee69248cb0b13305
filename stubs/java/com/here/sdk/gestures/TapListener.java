// Stand-in for HERE SDK com.here.sdk.gestures.TapListener (not served by any registry here).
package com.here.sdk.gestures;

import com.here.sdk.core.Point2D;

/** Told of a single tap on the map view, with the tap point in view pixels. */
public interface TapListener {
    void onTap(Point2D origin);
}

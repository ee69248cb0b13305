// Stand-in for HERE SDK com.here.sdk.mapview.RenderSize (not served by any registry here).
package com.here.sdk.mapview;

/** Holder of the unit a render size is given in. */
public final class RenderSize {
    private RenderSize() {
    }

    public enum Unit {
        PIXELS
    }
}

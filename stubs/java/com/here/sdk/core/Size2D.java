// Stand-in for HERE SDK com.here.sdk.core.Size2D (not served by any registry here).
package com.here.sdk.core;

/** A size in view pixels. */
public final class Size2D {
    public double width;
    public double height;

    public Size2D(double width, double height) {
        this.width = width;
        this.height = height;
    }
}

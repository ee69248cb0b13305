// Stand-in for HERE SDK com.here.sdk.core.Point2D (not served by any registry here).
package com.here.sdk.core;

/** A point in view pixels. */
public final class Point2D {
    public double x;
    public double y;

    public Point2D(double x, double y) {
        this.x = x;
        this.y = y;
    }
}

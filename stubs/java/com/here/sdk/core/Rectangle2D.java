// Stand-in for HERE SDK com.here.sdk.core.Rectangle2D (not served by any registry here).
package com.here.sdk.core;

/** A rectangle in view pixels: its top-left origin and its size. */
public final class Rectangle2D {
    public Point2D origin;
    public Size2D size;

    public Rectangle2D(Point2D origin, Size2D size) {
        this.origin = origin;
        this.size = size;
    }

    /** Whether the point lies inside the rectangle, edges included. */
    public boolean contains(Point2D point) {
        return point.x >= origin.x && point.x <= origin.x + size.width
                && point.y >= origin.y && point.y <= origin.y + size.height;
    }
}

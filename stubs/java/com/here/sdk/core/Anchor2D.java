// Stand-in for HERE SDK com.here.sdk.core.Anchor2D (not served by any registry here).
package com.here.sdk.core;

/** Anchor point of an image, as fractions of its width and height (0.5, 1.0 = bottom centre). */
public final class Anchor2D {
    public double horizontal;
    public double vertical;

    public Anchor2D(double horizontal, double vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}

// Stand-in for HERE SDK com.here.sdk.core.Color (not served by any registry here).
package com.here.sdk.core;

/** An RGBA colour with components in 0..1. */
public final class Color {
    public final float red;
    public final float green;
    public final float blue;
    public final float alpha;

    private Color(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public static Color valueOf(float red, float green, float blue) {
        return new Color(red, green, blue, 1f);
    }

    public static Color valueOf(float red, float green, float blue, float alpha) {
        return new Color(red, green, blue, alpha);
    }
}

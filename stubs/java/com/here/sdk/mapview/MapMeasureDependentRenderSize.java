// Stand-in for HERE SDK com.here.sdk.mapview.MapMeasureDependentRenderSize (not served by any
// registry here). Only the fixed-size form the code uses: one size at every zoom level.
package com.here.sdk.mapview;

public final class MapMeasureDependentRenderSize {
    public final RenderSize.Unit unit;
    public final double size;

    public MapMeasureDependentRenderSize(RenderSize.Unit unit, double size) {
        this.unit = unit;
        this.size = size;
    }
}

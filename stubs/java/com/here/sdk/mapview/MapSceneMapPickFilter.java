// Stand-in for HERE SDK com.here.sdk.mapview.MapSceneMapPickFilter (not served by any registry
// here). The code passes null (pick everything); only the type is needed.
package com.here.sdk.mapview;

public final class MapSceneMapPickFilter {
    private MapSceneMapPickFilter() {
    }
}

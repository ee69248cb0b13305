// Stand-in for HERE SDK com.here.sdk.mapview.LineCap (not served by any registry here).
package com.here.sdk.mapview;

/** How polyline ends are drawn. */
public enum LineCap {
    ROUND
}

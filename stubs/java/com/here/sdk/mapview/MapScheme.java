// Stand-in for HERE SDK com.here.sdk.mapview.MapScheme (not served by any registry here).
package com.here.sdk.mapview;

/** Map styles the code loads. */
public enum MapScheme {
    NORMAL_DAY
}

// Stand-in for HERE SDK com.here.sdk.gestures.Gestures (not served by any registry here).
package com.here.sdk.gestures;

/** The gesture listeners of one map view; MapView calls the tap listener on a single tap. */
public final class Gestures {
    private TapListener tapListener;

    public TapListener getTapListener() {
        return tapListener;
    }

    public void setTapListener(TapListener tapListener) {
        this.tapListener = tapListener;
    }
}

// Stand-in for HERE SDK com.here.sdk.mapview.MapError (not served by any registry here).
package com.here.sdk.mapview;

/** Why a scene failed to load; MapScene.loadScene reports it for a view already destroyed. */
public enum MapError {
    NOT_INITIALIZED
}

// Stand-in for HERE SDK com.here.sdk.routing.RouteOptions (not served by any registry here).
package com.here.sdk.routing;

/** General route options: how many alternative routes are asked for besides the main one. */
public final class RouteOptions {
    public int alternatives;
}

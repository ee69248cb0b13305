// Stand-in for HERE SDK com.here.sdk.core.engine.SDKOptions (not served by any registry here).
package com.here.sdk.core.engine;

/** The credentials the SDK is started with. */
public final class SDKOptions {
    public String accessKeyId;
    public String accessKeySecret;

    public SDKOptions(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }
}

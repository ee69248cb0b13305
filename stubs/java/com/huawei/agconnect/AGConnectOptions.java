// Stand-in for Huawei AppGallery Connect com.huawei.agconnect.AGConnectOptions (not served by any
// registry here). No agconnect-services.json is read, so every key is absent.
package com.huawei.agconnect;

public class AGConnectOptions {
    /** The value at the path (e.g. "client/app_id"), or null when it is not configured. */
    public String getString(String path) {
        return null;
    }
}

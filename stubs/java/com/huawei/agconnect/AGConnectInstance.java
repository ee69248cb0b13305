// Stand-in for Huawei AppGallery Connect com.huawei.agconnect.AGConnectInstance (not served by
// any registry here).
package com.huawei.agconnect;

public class AGConnectInstance {
    private static final AGConnectInstance INSTANCE = new AGConnectInstance();

    private final AGConnectOptions options = new AGConnectOptions();

    public static AGConnectInstance getInstance() {
        return INSTANCE;
    }

    public AGConnectOptions getOptions() {
        return options;
    }
}

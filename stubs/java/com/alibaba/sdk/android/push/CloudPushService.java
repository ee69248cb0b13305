// Stand-in for Aliyun push com.alibaba.sdk.android.push.CloudPushService (not served by any
// registry here).
package com.alibaba.sdk.android.push;

import android.content.Context;

/** The push channel: registration, on/off and device aliases. */
public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    /** The id this device was registered under, or null before a successful registration. */
    String getDeviceId();

    void turnOnPushChannel(CommonCallback callback);

    void turnOffPushChannel(CommonCallback callback);

    void addAlias(String alias, CommonCallback callback);

    void removeAlias(String alias, CommonCallback callback);
}

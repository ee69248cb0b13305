// Stand-in for Aliyun push com.alibaba.sdk.android.push.CommonCallback (not served by any
// registry here).
package com.alibaba.sdk.android.push;

/** Told how a push-service call ended. */
public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}

// Stand-in for com.xiaojinzi.component.support.LogUtil of the xiaojinzi Component library (not
// served by any registry): the router's log line.
package com.xiaojinzi.component.support;

import android.util.Log;

public final class LogUtil {

    private static final String TAG = "Component";

    private LogUtil() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

}

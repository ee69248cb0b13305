/*
 * Sends debug, info, warning and error messages to Android's Log under the fixed tag FastBle. Each
 * call is skipped while the shared static isPrint is false or the message is null.
 */
package com.wb.first.watchbletool.fastble.utils;

import android.util.Log;

/**
 * Log日志
 */
public final class BleLog {

    private static final String defaultTag = "FastBle";

    /**
     * Public and mutable, so one assignment anywhere turns all four levels on or off at once.
     */
    public static boolean isPrint = true;

    public static void d(String message){
        if (isPrint && message != null) {
            Log.d(defaultTag, message);
        }
    }

    public static void i(String message) {
        if (isPrint && message != null) {
            Log.i(defaultTag, message);
        }
    }

    public static void w(String message) {
        if (isPrint && message != null) {
            Log.w(defaultTag, message);
        }
    }

    public static void e(String message) {
        if (isPrint && message != null) {
            Log.e(defaultTag, message);
        }
    }
}

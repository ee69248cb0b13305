/*
 * Wraps android.util.Log under one fixed tag, with a process-wide switch that silences every
 * level.
 */
package com.wb.first.watchbletool;

import android.util.Log;

/**
 * Log工具
 */
public class WatchBleLog {

    private static final String TAG = "[LogTool]";
    /**
     * Starts enabled; after setEnable(false), all five log methods return without logging.
     */
    private static boolean sEnable = true;

    public static void logV(String log) {
        if (sEnable == false) {
            return;
        }
        Log.v(TAG, log);
    }

    public static void logD(String log) {
        if (sEnable == false) {
            return;
        }
        Log.d(TAG, log);
    }

    public static void logI(String log) {
        if (sEnable == false) {
            return;
        }
        Log.i(TAG, log);
    }

    public static void logW(String log) {
        if (sEnable == false) {
            return;
        }
        Log.w(TAG, log);
    }

    public static void logE(String log) {
        if (sEnable == false) {
            return;
        }
        Log.e(TAG, log);
    }

    /**
     * 设置Log开关
     *
     * @param enable 是否可以log true:可以 false：不会有线上输出
     */
    public static void setEnable(boolean enable) {
        WatchBleLog.sEnable = enable;
    }
}

// Stand-in for com.xiaojinzi.component.support.Utils of the xiaojinzi Component library (not served
// by any registry): argument checks and the main-thread hop the router runs its steps on.
package com.xiaojinzi.component.support;

import android.os.Handler;
import android.os.Looper;

public final class Utils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Utils() {
    }

    public static <T> T checkNullPointer(T value) {
        if (value == null) {
            throw new NullPointerException("parameter must not be null");
        }
        return value;
    }

    /**
     * Runs the action now when called on the main thread, otherwise posts it there.
     */
    public static void runOnMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN.post(action);
        }
    }

}

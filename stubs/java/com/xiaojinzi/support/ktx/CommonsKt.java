// Stand-in for the Commons file of xiaojinzi AndroidSupport's ktx package (not served by any
// registry), as the class com.xiaojinzi.support.ktx.CommonsKt that the app's Kotlin calls
// (CommonsKt.getApp()). The top-level `app` and `inflater` live in Commons.kt, whose JVM name differs.
package com.xiaojinzi.support.ktx;

import android.app.Application;

import androidx.annotation.NonNull;

public final class CommonsKt {

    private static volatile Application app;

    private CommonsKt() {
    }

    /**
     * Called once by the Application at start.
     */
    public static void setApp(@NonNull Application application) {
        if (application == null) {
            throw new NullPointerException("application must not be null");
        }
        app = application;
    }

    @NonNull
    public static Application getApp() {
        Application current = app;
        if (current == null) {
            throw new IllegalStateException("CommonsKt.setApp has not been called");
        }
        return current;
    }

}

// Stand-in for Twitter Kit com.twitter.sdk.android.core.Twitter (not served by any registry
// here).
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {
    private static volatile Context applicationContext;

    private Twitter() {
    }

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}

// Stand-in for com.xiaojinzi.component.impl.RouterRequest of the xiaojinzi Component library (not
// served by any registry): one jump as built by Router.with(context): target url, extras, flags,
// request code.
package com.xiaojinzi.component.impl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RouterRequest {

    @Nullable
    private final Context context;
    private final String url;
    private final Bundle bundle;
    private final List<Integer> intentFlags;
    @Nullable
    private final Integer requestCode;

    RouterRequest(@Nullable Context context, String url, Bundle bundle, List<Integer> intentFlags,
                  @Nullable Integer requestCode) {
        this.context = context;
        this.url = url;
        this.bundle = new Bundle(bundle);
        this.intentFlags = Collections.unmodifiableList(new ArrayList<>(intentFlags));
        this.requestCode = requestCode;
    }

    @Nullable
    public Context getContext() {
        return context;
    }

    /**
     * The Activity behind the context, whatever its state.
     */
    @Nullable
    public Activity getRawActivity() {
        Context current = context;
        while (current != null) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                return null;
            }
            current = base;
        }
        return null;
    }

    /**
     * The Activity behind the context, or null when there is none or it is finishing or destroyed.
     */
    @Nullable
    public Activity getActivity() {
        Activity activity = getRawActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity;
    }

    /**
     * The full route, "scheme://host/path".
     */
    public String getUrl() {
        return url;
    }

    public Bundle getBundle() {
        return new Bundle(bundle);
    }

    public List<Integer> getIntentFlags() {
        return intentFlags;
    }

    @Nullable
    public Integer getRequestCode() {
        return requestCode;
    }

}

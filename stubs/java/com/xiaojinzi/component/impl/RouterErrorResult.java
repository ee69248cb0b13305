// Stand-in for com.xiaojinzi.component.impl.RouterErrorResult of the xiaojinzi Component library (not
// served by any registry): a failed jump and why it failed.
package com.xiaojinzi.component.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RouterErrorResult {

    @Nullable
    private final RouterRequest originalRequest;
    @NonNull
    private final Throwable error;

    public RouterErrorResult(@Nullable RouterRequest originalRequest, @NonNull Throwable error) {
        this.originalRequest = originalRequest;
        this.error = error;
    }

    @Nullable
    public RouterRequest getOriginalRequest() {
        return originalRequest;
    }

    @NonNull
    public Throwable getError() {
        return error;
    }

}

// Stand-in for com.xiaojinzi.component.impl.RouterResult of the xiaojinzi Component library (not
// served by any registry): a finished jump, with the request as made and as the interceptors left it.
package com.xiaojinzi.component.impl;

public final class RouterResult {

    private final RouterRequest originalRequest;
    private final RouterRequest finalRequest;

    public RouterResult(RouterRequest originalRequest, RouterRequest finalRequest) {
        this.originalRequest = originalRequest;
        this.finalRequest = finalRequest;
    }

    public RouterRequest getOriginalRequest() {
        return originalRequest;
    }

    public RouterRequest getFinalRequest() {
        return finalRequest;
    }

}

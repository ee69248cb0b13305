// Stand-in for com.xiaojinzi.component.impl.Callback of the xiaojinzi Component library (not served
// by any registry): the outcome of one jump. Exactly one of onSuccess, onError, onCancel is called.
package com.xiaojinzi.component.impl;

public interface Callback {

    void onSuccess(RouterResult result);

    void onError(RouterErrorResult errorResult);

    void onCancel(RouterRequest originalRequest);

    /**
     * Called after onSuccess or onError with the same outcome.
     */
    default void onEvent(RouterResult successResult, RouterErrorResult errorResult) {
    }

}

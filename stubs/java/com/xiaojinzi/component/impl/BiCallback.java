// Stand-in for com.xiaojinzi.component.impl.BiCallback of the xiaojinzi Component library (not
// served by any registry): the outcome of a jump that waits for the page's result.
package com.xiaojinzi.component.impl;

public interface BiCallback<T> {

    void onSuccess(RouterResult result, T t);

    void onError(RouterErrorResult errorResult);

    void onCancel(RouterRequest originalRequest);

}

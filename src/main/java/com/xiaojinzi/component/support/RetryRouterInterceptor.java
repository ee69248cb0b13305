/*
 * Wraps one router interceptor so that an error reported through its chain's callback makes it run
 * again. intercept lists the target retryCount times, then adds a step that resumes the outer
 * chain, and walks that list with RetryInterceptorChain. Each chain's callback passes success and
 * status checks to the caller's original callback. An error starts a fresh chain one position on,
 * until the last copy of target fails.
 */
package com.xiaojinzi.component.support;

import com.xiaojinzi.component.impl.Navigator;
import com.xiaojinzi.component.impl.RouterInterceptor;
import com.xiaojinzi.component.impl.RouterRequest;
import com.xiaojinzi.component.impl.RouterResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求失败重试的拦截器
 */
public class RetryRouterInterceptor implements RouterInterceptor {

    private RouterInterceptor target;
    private int retryCount;

    public RetryRouterInterceptor(RouterInterceptor target, int retryCount) {
        Utils.checkNullPointer(target);
        this.target = target;
        this.retryCount = retryCount;
    }

    @Override
    public void intercept(final Chain outChain) throws Exception {
        // 请求重试的逻辑
        final Callback callback = outChain.callback();
        // Sized for exactly retryCount copies of target plus the forwarding step; for example,
        // retryCount 3 gives 4 entries.
        List<RouterInterceptor> interceptors = new ArrayList<>(retryCount + 1);
        for (int i = 0; i < retryCount; i++) {
            interceptors.add(target);
        }
        interceptors.add(
                new RouterInterceptor() {
                    @Override
                    public void intercept(Chain chain) throws Exception {
                        // Resumes the outer chain with this chain's request, so an attempt that
                        // proceeds continues the normal flow.
                        outChain.proceed(chain.request());
                    }
                }
        );
        new RetryInterceptorChain(interceptors, 0, outChain.request(), callback).proceed(outChain.request());
    }

    private class RetryInterceptorChain extends Navigator.InterceptorChain {

        private Callback mRetryCallback = new Callback() {
            @Override
            public void onSuccess(RouterResult result) {
                rawCallback().onSuccess(result);
            }

            @Override
            public void onError(Throwable error) {
                // Index size minus 2 is the last copy of target. With 4 entries, errors at 0 and 1
                // start chains at 1 and 2, and an error at 2 is reported.
                if (index() == interceptors().size() - 2) {
                    rawCallback().onError(error);
                    return;
                }
                new RetryInterceptorChain(interceptors(), index() + 1, request(), rawCallback()).proceed(request());
            }

            @Override
            public boolean isComplete() {
                return rawCallback().isComplete();
            }

            @Override
            public boolean isCanceled() {
                return rawCallback().isCanceled();
            }

            @Override
            public boolean isEnd() {
                return rawCallback().isEnd();
            }
        };

        public RetryInterceptorChain(List<RouterInterceptor> interceptors, int index, RouterRequest request, Callback callback) {
            super(interceptors, index, request, callback);
        }

        @Override
        public Callback callback() {
            return mRetryCallback;
        }

    }

}

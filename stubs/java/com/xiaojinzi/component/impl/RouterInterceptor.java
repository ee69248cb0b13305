// Stand-in for com.xiaojinzi.component.impl.RouterInterceptor of the xiaojinzi Component library (not
// served by any registry): a step run before a jump. It lets the jump go on with chain.proceed(request)
// (the same request or another one) or stops it with chain.callback().onError(...).
package com.xiaojinzi.component.impl;

public interface RouterInterceptor {

    void intercept(Chain chain) throws Exception;

    interface Chain {

        RouterRequest request();

        /**
         * Hands the request to the next step. Each chain may proceed once.
         */
        void proceed(RouterRequest request);

        Callback callback();

    }

    interface Callback {

        void onSuccess(RouterResult result);

        void onError(Throwable error);

        boolean isComplete();

        boolean isCanceled();

        /**
         * True once the jump has succeeded, failed or been cancelled.
         */
        boolean isEnd();

    }

}

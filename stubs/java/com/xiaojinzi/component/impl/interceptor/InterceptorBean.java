// Stand-in for com.xiaojinzi.component.impl.interceptor.InterceptorBean of the xiaojinzi Component
// library (not served by any registry): a global interceptor of a module and its priority.
package com.xiaojinzi.component.impl.interceptor;

import com.xiaojinzi.component.impl.RouterInterceptor;

public final class InterceptorBean {

    private final RouterInterceptor interceptor;
    /**
     * Higher runs first.
     */
    private final int priority;

    public InterceptorBean(RouterInterceptor interceptor, int priority) {
        this.interceptor = interceptor;
        this.priority = priority;
    }

    public RouterInterceptor getInterceptor() {
        return interceptor;
    }

    public int getPriority() {
        return priority;
    }

}

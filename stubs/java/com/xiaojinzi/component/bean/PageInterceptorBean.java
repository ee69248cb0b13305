// Stand-in for com.xiaojinzi.component.bean.PageInterceptorBean of the xiaojinzi Component library
// (not served by any registry): an interceptor a route names, run before its page opens.
package com.xiaojinzi.component.bean;

public final class PageInterceptorBean {

    /**
     * Higher runs first; equal priorities keep the order the route lists them in.
     */
    private final int priority;
    /**
     * The name an *InterceptorGenerated class registers the interceptor under.
     */
    private final String stringInterceptor;

    public PageInterceptorBean(int priority, String stringInterceptor) {
        this.priority = priority;
        this.stringInterceptor = stringInterceptor;
    }

    public int getPriority() {
        return priority;
    }

    public String getStringInterceptor() {
        return stringInterceptor;
    }

}

// Stand-in for com.xiaojinzi.component.impl.interceptor.ModuleInterceptorImpl of the xiaojinzi
// Component library (not served by any registry): base of the generated <Host>InterceptorGenerated
// classes, which name a module's page interceptors in initInterceptorMap() and list its global ones.
package com.xiaojinzi.component.impl.interceptor;

import com.xiaojinzi.component.impl.RouterInterceptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ModuleInterceptorImpl {

    protected final Map<String, Class<? extends RouterInterceptor>> interceptorMap = new HashMap<>();
    private boolean initialised;

    public abstract String getHost();

    public abstract List<InterceptorBean> globalInterceptorList();

    protected void initInterceptorMap() {
    }

    /**
     * Interceptor classes by name; initInterceptorMap() runs on the first call.
     */
    public final synchronized Map<String, Class<? extends RouterInterceptor>> getInterceptorMap() {
        if (!initialised) {
            initialised = true;
            initInterceptorMap();
        }
        return interceptorMap;
    }

}

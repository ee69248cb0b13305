/*
 * Interceptor table for host "car". It offers no global interceptors and returns an empty list.
 * Once the superclass has filled interceptorMap, it binds the name "MUSIC_CAPABILITY" to the
 * MusicInterceptor class.
 */
package com.xiaojinzi.component.impl.interceptor;

import cn.com.jallatec.module_car.MusicInterceptor;

import java.util.Collections;
import java.util.List;

public final class CarInterceptorGenerated extends ModuleInterceptorImpl {

    @Override
    public String getHost() {
        return "car";
    }

    @Override
    public List<InterceptorBean> globalInterceptorList() {
        return Collections.emptyList();
    }

    @Override
    protected void initInterceptorMap() {
        super.initInterceptorMap();
        interceptorMap.put("MUSIC_CAPABILITY", MusicInterceptor.class);
    }

}

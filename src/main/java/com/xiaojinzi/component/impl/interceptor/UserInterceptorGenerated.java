/*
 * Interceptor table for host "user". globalInterceptorList returns an empty list. After the
 * superclass initInterceptorMap runs, it maps the name "USER_LOGIN" to the LoginInterceptor class.
 */
package com.xiaojinzi.component.impl.interceptor;

import cn.com.jallatec.module_user.ui.LoginInterceptor;

import java.util.Collections;
import java.util.List;

public final class UserInterceptorGenerated extends ModuleInterceptorImpl {

    @Override
    public String getHost() {
        return "user";
    }

    @Override
    public List<InterceptorBean> globalInterceptorList() {
        return Collections.emptyList();
    }

    @Override
    protected void initInterceptorMap() {
        super.initInterceptorMap();
        interceptorMap.put("USER_LOGIN", LoginInterceptor.class);
    }

}

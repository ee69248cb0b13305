/*
 * Interceptor table for host "wallet". It declares no global interceptors and returns an empty
 * list. After the superclass fills interceptorMap, it maps the name "WALLET_LOGIN" to the
 * WalletInterceptor class.
 */
package com.xiaojinzi.component.impl.interceptor;

import cn.com.jallatec.module_wallet.interce.WalletInterceptor;

import java.util.Collections;
import java.util.List;

public final class WalletInterceptorGenerated extends ModuleInterceptorImpl {

    @Override
    public String getHost() {
        return "wallet";
    }

    @Override
    public List<InterceptorBean> globalInterceptorList() {
        return Collections.emptyList();
    }

    @Override
    protected void initInterceptorMap() {
        super.initInterceptorMap();
        interceptorMap.put("WALLET_LOGIN", WalletInterceptor.class);
    }

}

/*
 * Registers one route for the "user" host. The "login" path maps to the user module's
 * AccountActivity with an empty interceptor list, so that page carries no USER_LOGIN entry.
 */
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

public final class UserRouterGenerated extends ModuleRouterImpl {
    @Override
    public String getHost() {
        return "user";
    }

    public UserRouterGenerated() {
        super();
    }

    @Override
    public void initMap() {
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        RouterBean routerBean;

        //cn.com.jallatec.module_user.ui.AccountActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_user.ui.AccountActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // The key is scheme + "://user/login". A different AccountActivity, from the wallet
        // module, is registered by WalletRouterGenerated.
        routerBeanMap.put(defaultScheme + "://user/login", routerBean);
    }
}

/*
 * Registers one route for the "wallet" host. Its AccountActivity page carries two interceptors,
 * USER_LOGIN followed by WALLET_LOGIN.
 */
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

public final class WalletRouterGenerated extends ModuleRouterImpl {
    @Override
    public String getHost() {
        return "wallet";
    }

    public WalletRouterGenerated() {
        super();
    }

    @Override
    public void initMap() {
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        RouterBean routerBean;

        //cn.com.jallatec.module_wallet.ui.AccountActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_wallet.ui.AccountActivity.class);
        // Capacity 2 matches the two adds below. The list keeps insertion order, so USER_LOGIN
        // sits before WALLET_LOGIN.
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(2));
        routerBean.getPageInterceptors().add(new PageInterceptorBean( 0, "USER_LOGIN"));
        routerBean.getPageInterceptors().add(new PageInterceptorBean( 0, "WALLET_LOGIN"));
        // Stored as scheme + "://wallet/account" only after both interceptors are in the list.
        routerBeanMap.put(defaultScheme + "://wallet/account", routerBean);
    }
}

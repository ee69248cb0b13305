/*
 * Registers the routes for the "mall" host in the inherited routerBeanMap, with each key formed
 * from the default scheme, "://mall/" and a path. Every bean names an activity class. The cashier,
 * home, cart and enter_order beans carry a USER_LOGIN interceptor, while search/home,
 * product_detail, error and shop_home have empty lists. initMap runs the superclass setup first
 * and reads the scheme once for all keys.
 */
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

public final class MallRouterGenerated extends ModuleRouterImpl {
    @Override
    public String getHost() {
        // Each key in initMap spells out "mall" by hand, so this value and those strings must be
        // kept equal.
        return "mall";
    }

    public MallRouterGenerated() {
        super();
    }

    @Override
    public void initMap() {
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        RouterBean routerBean;

        //cn.com.jallatec.module_mall.ui.SearchHomeActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_mall.ui.SearchHomeActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // This path has two segments, "search/home", and its bean has no interceptor.
        routerBeanMap.put(defaultScheme + "://mall/search/home", routerBean);

        //cn.com.jallatec.module_mall.ui.CashierHomeActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_mall.ui.CashierHomeActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        // The cashier bean gets the one USER_LOGIN entry before it is stored.
        routerBeanMap.put(defaultScheme + "://mall/cashier", routerBean);

        //cn.com.jallatec.module_mall.ui.ProductDetailActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_mall.ui.ProductDetailActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://mall/product_detail", routerBean);

        //cn.com.jallatec.module_mall.ui.ErrorActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_mall.ui.ErrorActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // error is registered ungated.
        routerBeanMap.put(defaultScheme + "://mall/error", routerBean);

        //cn.com.jallatec.module_mall.ui.HomeActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_mall.ui.HomeActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean( 0, "USER_LOGIN"));
        // home requires USER_LOGIN, whereas shop_home just below has an empty list.
        routerBeanMap.put(defaultScheme + "://mall/home", routerBean);

        //cn.com.jallatec.module_mall.ui.ShopHomeActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_mall.ui.ShopHomeActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://mall/shop_home", routerBean);

        //cn.com.jallatec.module_mall.ui.ShoppingCartActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_mall.ui.ShoppingCartActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean( 0, "USER_LOGIN"));
        routerBeanMap.put(defaultScheme + "://mall/cart", routerBean);

        //cn.com.jallatec.module_mall.ui.EnterOrderActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_mall.ui.EnterOrderActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean( 0, "USER_LOGIN"));
        // This is the last of eight distinct keys, so none of these puts overwrites another.
        routerBeanMap.put(defaultScheme + "://mall/enter_order", routerBean);
    }
}

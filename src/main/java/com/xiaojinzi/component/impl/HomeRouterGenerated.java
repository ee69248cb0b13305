/*
 * Registers two page routes for the host home: launch and main. Each maps the default scheme plus
 * ://home/ and a path to an activity with an empty interceptor list, and they exist only after
 * initMap has run.
 */
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

import ui.LaunchActivity;
import ui.MainActivity;

public final class HomeRouterGenerated extends ModuleRouterImpl {
    @Override
    public String getHost() {
        return "home";
    }

    @Override
    public void initMap() {
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        RouterBean routerBeanTemp = null;

        // A new bean per entry keeps the two keys from sharing one target.
        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(LaunchActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://home/launch" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(MainActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://home/main" ,routerBeanTemp);


    }
}

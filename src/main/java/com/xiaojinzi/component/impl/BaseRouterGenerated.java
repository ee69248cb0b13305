/*
 * Registers three page routes for the host base. Each one maps the default scheme plus ://base/
 * and a path to an activity class with an empty interceptor list. initMap must run before any
 * lookup can find these keys.
 */
package com.xiaojinzi.component.impl;

import cn.com.jallatec.module_base.AcoCropActivity;
import cn.com.jallatec.module_base.ScanActivity;
import cn.com.jallatec.module_base.web.WebActivity;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

public final class BaseRouterGenerated extends ModuleRouterImpl {
    @Override
    public String getHost() {
        // This host string matches the host segment written into every key below.
        return "base";
    }

    @Override
    public void initMap() {
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        RouterBean routerBeanTemp = null;

        // Each entry gets its own new RouterBean. Reusing one object would leave several keys
        // pointing at whatever target was set last.
        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(WebActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://base/web" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(ScanActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://base/scan" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(AcoCropActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://base/crop" ,routerBeanTemp);


    }
}

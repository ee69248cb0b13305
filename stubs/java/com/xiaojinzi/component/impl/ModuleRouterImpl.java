// Stand-in for com.xiaojinzi.component.impl.ModuleRouterImpl of the xiaojinzi Component library (not
// served by any registry): base of the generated <Host>RouterGenerated classes, which fill
// routerBeanMap ("scheme://host/path" to page) in initMap().
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.bean.RouterBean;

import java.util.HashMap;
import java.util.Map;

public abstract class ModuleRouterImpl {

    protected final Map<String, RouterBean> routerBeanMap = new HashMap<>();

    public abstract String getHost();

    public void initMap() {
    }

    public Map<String, RouterBean> getRouterBeanMap() {
        return routerBeanMap;
    }

}

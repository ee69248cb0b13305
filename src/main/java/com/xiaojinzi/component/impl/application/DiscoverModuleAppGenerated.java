/*
 * Module application entry for host "discover" with priority 0. initList keeps the superclass
 * entries in moduleAppList, then appends one ComponentDiscoverApp after them.
 */
package com.xiaojinzi.component.impl.application;

import cn.com.jallatec.module_discover.ComponentDiscoverApp;

public final class DiscoverModuleAppGenerated extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "discover";
    }

    @Override
    public void initList() {
        super.initList();
        moduleAppList.add(new ComponentDiscoverApp());
    }

    @Override
    public int getPriority() {
        return 0;
    }

}

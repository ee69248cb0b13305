/*
 * Module application entry for host "base" with priority 0. initList keeps whatever the superclass
 * puts in moduleAppList, then appends one ComponentBaseApp.
 */
package com.xiaojinzi.component.impl.application;

import cn.com.jallatec.module_base.ComponentBaseApp;

public final class BaseModuleAppGenerated extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "base";
    }

    @Override
    public void initList() {
        super.initList();
        moduleAppList.add(new ComponentBaseApp());
    }

    @Override
    public int getPriority() {
        return 0;
    }

}

/*
 * Module application entry for host "mall" with priority 0. initList lets the superclass fill
 * moduleAppList first, then adds a single ComponentMallApp.
 */
package com.xiaojinzi.component.impl.application;

import cn.com.jallatec.module_mall.ComponentMallApp;

public final class MallModuleAppGenerated extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "mall";
    }

    @Override
    public void initList() {
        super.initList();
        moduleAppList.add(new ComponentMallApp());
    }

    @Override
    public int getPriority() {
        return 0;
    }

}

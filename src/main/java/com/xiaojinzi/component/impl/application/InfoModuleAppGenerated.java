/*
 * Module application entry for host "info" with priority 0. initList keeps whatever the superclass
 * puts in moduleAppList, then appends one ComponentInfoApp.
 */
package com.xiaojinzi.component.impl.application;

import cn.com.jallatec.module_info.ComponentInfoApp;

public final class InfoModuleAppGenerated extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "info";
    }

    @Override
    public void initList() {
        super.initList();
        moduleAppList.add(new ComponentInfoApp());
    }

    @Override
    public int getPriority() {
        return 0;
    }

}

/*
 * Module application entry for host "car" with priority 0. initList lets the superclass fill
 * moduleAppList first, then adds a single ComponentCarApp.
 */
package com.xiaojinzi.component.impl.application;

import cn.com.jallatec.module_car.ComponentCarApp;

public final class CarModuleAppGenerated extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "car";
    }

    @Override
    public void initList() {
        super.initList();
        moduleAppList.add(new ComponentCarApp());
    }

    @Override
    public int getPriority() {
        return 0;
    }

}

/*
 * Module application entry for host "home" with priority 0. After the superclass initList runs, it
 * appends one ComponentHomeApp to moduleAppList.
 */
package com.xiaojinzi.component.impl.application;

import ui.ComponentHomeApp;

public final class HomeModuleAppGenerated extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "home";
    }

    @Override
    public void initList() {
        super.initList();
        moduleAppList.add(new ComponentHomeApp());
    }

    @Override
    public int getPriority() {
        return 0;
    }

}

/*
 * Module application entry for host "message" with priority 0. initList keeps the superclass
 * entries in moduleAppList, then appends one ComponentMsgApp after them.
 */
package com.xiaojinzi.component.impl.application;

import cn.com.jallatec.module_message.ComponentMsgApp;

public final class MessageModuleAppGenerated extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "message";
    }

    @Override
    public void initList() {
        super.initList();
        moduleAppList.add(new ComponentMsgApp());
    }

    @Override
    public int getPriority() {
        return 0;
    }

}

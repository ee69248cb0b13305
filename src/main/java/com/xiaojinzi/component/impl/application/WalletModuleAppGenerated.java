/*
 * Module application entry for host "wallet" with priority 0. initList keeps whatever the
 * superclass puts in moduleAppList, then appends one ComponentWalletApp at the end.
 */
package com.xiaojinzi.component.impl.application;

import cn.com.jallatec.module_wallet.ComponentWalletApp;

public final class WalletModuleAppGenerated extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "wallet";
    }

    @Override
    public void initList() {
        super.initList();
        moduleAppList.add(new ComponentWalletApp());
    }

    @Override
    public int getPriority() {
        return 0;
    }

}

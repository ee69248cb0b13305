/*
 * Service registration for host "wallet". onCreate runs the superclass setup, then registers a
 * SingletonCallable under the WalletService key whose getRaw builds a new WalletServicesImp.
 * onDestroy calls the superclass teardown and then unregisters that same WalletService key.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import cn.com.jallatec.module_base.service.WalletService;
import cn.com.jallatec.module_wallet.service.WalletServicesImp;

import com.xiaojinzi.component.support.SingletonCallable;

public final class WalletServiceGenerated extends ModuleServiceImpl {

	@Override
	public String getHost() {
		return "wallet";
	}

	@Override
	public void onCreate(Application application) {
		super.onCreate(application);
		ServiceManager.register(WalletService.class, new SingletonCallable<WalletServicesImp>() {
			@Override
			protected WalletServicesImp getRaw() {
				return new WalletServicesImp();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ServiceManager.unregister(WalletService.class);
	}

}

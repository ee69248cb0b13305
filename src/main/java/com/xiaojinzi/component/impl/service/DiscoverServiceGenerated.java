/*
 * Service registration for host "discover". onCreate first runs the superclass setup, then
 * registers a SingletonCallable under the DiscoverService key whose getRaw constructs a new store
 * ServiceImp. onDestroy calls the superclass teardown and then unregisters the same key.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import cn.com.jallatec.module_base.service.DiscoverService;
import cn.com.jallatec.module_discover.store.ServiceImp;

import com.xiaojinzi.component.support.SingletonCallable;

public final class DiscoverServiceGenerated extends ModuleServiceImpl {

	@Override
	public String getHost() {
		return "discover";
	}

	@Override
	public void onCreate(Application application) {
		super.onCreate(application);
		ServiceManager.register(DiscoverService.class, new SingletonCallable<ServiceImp>() {
			@Override
			protected ServiceImp getRaw() {
				return new ServiceImp();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ServiceManager.unregister(DiscoverService.class);
	}

}

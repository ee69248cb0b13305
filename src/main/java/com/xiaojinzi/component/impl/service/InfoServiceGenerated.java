/*
 * Service registration for host "info". onCreate runs the superclass setup, then registers a
 * SingletonCallable under the InfoService key whose getRaw builds a new ServiceImp. onDestroy runs
 * the superclass teardown, then unregisters that same key.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import cn.com.jallatec.module_base.service.InfoService;
import cn.com.jallatec.module_info.services.ServiceImp;

import com.xiaojinzi.component.support.SingletonCallable;

public final class InfoServiceGenerated extends ModuleServiceImpl {

	@Override
	public String getHost() {
		return "info";
	}

	@Override
	public void onCreate(Application application) {
		super.onCreate(application);
		ServiceManager.register(InfoService.class, new SingletonCallable<ServiceImp>() {
			@Override
			protected ServiceImp getRaw() {
				return new ServiceImp();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ServiceManager.unregister(InfoService.class);
	}

}

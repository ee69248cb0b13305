/*
 * Service registration for host "mall". onCreate runs the superclass setup, then registers a
 * SingletonCallable under the MallService key whose getRaw builds a new ServiceImp. onDestroy runs
 * the superclass teardown, then removes that same key.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import cn.com.jallatec.module_base.service.MallService;
import cn.com.jallatec.module_mall.service.ServiceImp;

import com.xiaojinzi.component.support.SingletonCallable;

public final class MallServiceGenerated extends ModuleServiceImpl {

	@Override
	public String getHost() {
		return "mall";
	}

	@Override
	public void onCreate(Application application) {
		super.onCreate(application);
		ServiceManager.register(MallService.class, new SingletonCallable<ServiceImp>() {
			@Override
			protected ServiceImp getRaw() {
				return new ServiceImp();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ServiceManager.unregister(MallService.class);
	}

}

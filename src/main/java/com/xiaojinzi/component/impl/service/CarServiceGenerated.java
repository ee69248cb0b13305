/*
 * Service registration for host "car". onCreate runs the superclass setup, then registers a
 * SingletonCallable under the CarService key whose getRaw builds a new ServiceImp. onDestroy runs
 * the superclass teardown, then unregisters that same key.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import cn.com.jallatec.module_base.service.CarService;
import cn.com.jallatec.module_car.services.ServiceImp;

import com.xiaojinzi.component.support.SingletonCallable;

public final class CarServiceGenerated extends ModuleServiceImpl {

	@Override
	public String getHost() {
		return "car";
	}

	@Override
	public void onCreate(Application application) {
		super.onCreate(application);
		ServiceManager.register(CarService.class, new SingletonCallable<ServiceImp>() {
			@Override
			protected ServiceImp getRaw() {
				return new ServiceImp();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ServiceManager.unregister(CarService.class);
	}

}

/*
 * Service registration for host "user". onCreate runs the superclass setup, then registers a plain
 * Callable under the UserService key whose get builds a new UserServiceImp on every call.
 * onDestroy runs the superclass teardown, then unregisters that key.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import cn.com.jallatec.module_base.service.UserService;
import cn.com.jallatec.module_user.service.UserServiceImp;

import com.xiaojinzi.component.support.Callable;

public final class UserServiceGenerated extends ModuleServiceImpl {

	@Override
	public String getHost() {
		return "user";
	}

	@Override
	public void onCreate(Application application) {
		super.onCreate(application);
		ServiceManager.register(UserService.class, new Callable<UserServiceImp>() {
			@Override
			public UserServiceImp get() {
				return new UserServiceImp();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ServiceManager.unregister(UserService.class);
	}

}

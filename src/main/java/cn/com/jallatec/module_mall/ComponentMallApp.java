/*
 * Implements the component framework's application lifecycle with empty create and destroy
 * callbacks, adding no module startup work.
 */
package cn.com.jallatec.module_mall;

import android.app.Application;

import com.xiaojinzi.component.application.IApplicationLifecycle;

/**
 * 组件化功能的入口
 */
public class ComponentMallApp implements IApplicationLifecycle {

    public ComponentMallApp(){}

    @Override
    public void onCreate(Application application) {
    }

    @Override
    public void onDestroy() {

    }
}

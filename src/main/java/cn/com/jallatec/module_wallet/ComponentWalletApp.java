/*
 * Implements the component framework's application lifecycle with empty create and destroy
 * callbacks, so this module adds no startup work.
 */
package cn.com.jallatec.module_wallet;

import android.app.Application;

import com.xiaojinzi.component.application.IApplicationLifecycle;

/**
 * 组件化功能的入口
 */
public class ComponentWalletApp implements IApplicationLifecycle {

    public ComponentWalletApp() {
    }

    @Override
    public void onCreate(Application application) {
    }

    @Override
    public void onDestroy() {

    }

}

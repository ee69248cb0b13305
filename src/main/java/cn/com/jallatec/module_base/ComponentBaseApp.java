package cn.com.jallatec.module_base;

import android.app.Application;

import com.xiaojinzi.component.application.IApplicationLifecycle;

/**
 * These are module lifecycle hooks. Both methods are empty, so this module runs no setup or
 * teardown.
 */
public class ComponentBaseApp implements IApplicationLifecycle {
    @Override
    public void onCreate(Application application) {

    }

    @Override
    public void onDestroy() {

    }
}

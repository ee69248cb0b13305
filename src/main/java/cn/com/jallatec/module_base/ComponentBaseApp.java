package cn.com.jallatec.module_base;

import android.app.Application;

import cn.com.jallatec.module_base.buriedpoint.BuriedPointKt;

import com.xiaojinzi.component.application.IApplicationLifecycle;

/**
 * The module's lifecycle hooks: at start the usage analytics are set up; nothing is torn down.
 */
public class ComponentBaseApp implements IApplicationLifecycle {
    @Override
    public void onCreate(Application application) {
        BuriedPointKt.initBuriedPoint(application);
    }

    @Override
    public void onDestroy() {

    }
}

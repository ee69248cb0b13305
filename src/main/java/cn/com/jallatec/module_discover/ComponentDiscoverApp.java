/*
 * Lifecycle hook for the discover module; its onCreate and onDestroy callbacks do nothing.
 */
package cn.com.jallatec.module_discover;

import android.app.Application;

import com.xiaojinzi.component.application.IApplicationLifecycle;

public class ComponentDiscoverApp implements IApplicationLifecycle {

    @Override
    public void onCreate(Application application) {
    }

    @Override
    public void onDestroy() {

    }

}

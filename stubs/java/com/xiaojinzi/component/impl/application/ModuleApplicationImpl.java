// Stand-in for com.xiaojinzi.component.impl.application.ModuleApplicationImpl of the xiaojinzi
// Component library (not served by any registry): base of the generated <Host>ModuleAppGenerated
// classes, which list a module's IApplicationLifecycle objects in initList().
package com.xiaojinzi.component.impl.application;

import android.app.Application;

import com.xiaojinzi.component.application.IApplicationLifecycle;

import java.util.ArrayList;
import java.util.List;

public abstract class ModuleApplicationImpl {

    protected final List<IApplicationLifecycle> moduleAppList = new ArrayList<>();

    public abstract String getHost();

    public void initList() {
    }

    /**
     * Modules with a higher priority are created first.
     */
    public int getPriority() {
        return 0;
    }

    public void onCreate(Application application) {
        moduleAppList.clear();
        initList();
        for (IApplicationLifecycle lifecycle : moduleAppList) {
            lifecycle.onCreate(application);
        }
    }

    public void onDestroy() {
        for (IApplicationLifecycle lifecycle : moduleAppList) {
            lifecycle.onDestroy();
        }
        moduleAppList.clear();
    }

}

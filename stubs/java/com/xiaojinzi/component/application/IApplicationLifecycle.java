// Stand-in for com.xiaojinzi.component.application.IApplicationLifecycle of the xiaojinzi Component
// library (not served by any registry): the lifecycle hooks of one module, run by Component.init.
package com.xiaojinzi.component.application;

import android.app.Application;

public interface IApplicationLifecycle {

    void onCreate(Application application);

    void onDestroy();

}

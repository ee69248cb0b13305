/*
 * Registers this module with the component framework so that it receives the application's create
 * and destroy lifecycle callbacks.
 */
package cn.com.jallatec.module_info;

import android.app.Application;

import com.xiaojinzi.component.application.IApplicationLifecycle;

public class ComponentInfoApp implements IApplicationLifecycle {


    @Override
    public void onCreate(Application application) {

    }

    @Override
    public void onDestroy() {

    }

}

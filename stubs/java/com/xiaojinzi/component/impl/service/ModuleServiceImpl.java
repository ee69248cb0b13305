// Stand-in for com.xiaojinzi.component.impl.service.ModuleServiceImpl of the xiaojinzi Component
// library (not served by any registry): base of the generated <Host>ServiceGenerated classes, which
// register a module's services with ServiceManager in onCreate and remove them in onDestroy.
package com.xiaojinzi.component.impl.service;

import android.app.Application;

public abstract class ModuleServiceImpl {

    public abstract String getHost();

    public void onCreate(Application application) {
    }

    public void onDestroy() {
    }

}

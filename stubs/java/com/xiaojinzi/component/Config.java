// Stand-in for com.xiaojinzi.component.Config of the xiaojinzi Component library (not served by any
// registry): the settings Component.init was given.
package com.xiaojinzi.component;

import android.app.Application;

public final class Config {

    private final Application application;
    private final String defaultScheme;

    Config(Application application, String defaultScheme) {
        this.application = application;
        this.defaultScheme = defaultScheme;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * The scheme in front of every route: "scheme://host/path".
     */
    public String getDefaultScheme() {
        return defaultScheme;
    }

}

// Stand-in for HERE SDK com.here.sdk.core.engine.SDKNativeEngine (not served by any registry here).
// There is no native engine behind it: it only keeps the options it was made with.
package com.here.sdk.core.engine;

import android.content.Context;

import com.here.sdk.core.errors.InstantiationErrorException;

public final class SDKNativeEngine {
    private static SDKNativeEngine sharedInstance;

    private final SDKOptions options;

    private SDKNativeEngine(SDKOptions options) {
        this.options = options;
    }

    /** Makes the process-wide engine; an options object without an access key id is refused. */
    public static synchronized void makeSharedInstance(Context context, SDKOptions options)
            throws InstantiationErrorException {
        if (options == null || options.accessKeyId == null || options.accessKeyId.isEmpty()) {
            throw new InstantiationErrorException(
                    InstantiationErrorException.InstantiationErrorCode.ILLEGAL_ARGUMENTS);
        }
        sharedInstance = new SDKNativeEngine(options);
    }

    public static synchronized SDKNativeEngine getSharedInstance() {
        return sharedInstance;
    }

    public SDKOptions getOptions() {
        return options;
    }
}

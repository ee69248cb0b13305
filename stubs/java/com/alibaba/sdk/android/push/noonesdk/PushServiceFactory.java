// Stand-in for Aliyun push com.alibaba.sdk.android.push.noonesdk.PushServiceFactory (not served
// by any registry here). There is no Aliyun push channel here: registration never succeeds, so
// the device has no id (null), and every call reports failure to its callback, synchronously on
// the calling thread, with non-null error code and message.
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public class PushServiceFactory {
    /** Error code given to every callback: the push channel is unavailable. */
    public static final String ERROR_UNAVAILABLE = "PUSH_UNAVAILABLE";

    private static volatile Application application;
    private static final CloudPushService SERVICE = new UnavailablePushService();

    private PushServiceFactory() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static final class UnavailablePushService implements CloudPushService {
        private static void fail(CommonCallback callback, String what) {
            if (callback == null) return;
            String message = application == null
                    ? what + " failed: PushServiceFactory.init was not called"
                    : what + " failed: no push channel available";
            callback.onFailed(ERROR_UNAVAILABLE, message);
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            fail(callback, "register");
        }

        @Override
        public String getDeviceId() {
            return null;
        }

        @Override
        public void turnOnPushChannel(CommonCallback callback) {
            fail(callback, "turnOnPushChannel");
        }

        @Override
        public void turnOffPushChannel(CommonCallback callback) {
            fail(callback, "turnOffPushChannel");
        }

        @Override
        public void addAlias(String alias, CommonCallback callback) {
            fail(callback, "addAlias");
        }

        @Override
        public void removeAlias(String alias, CommonCallback callback) {
            fail(callback, "removeAlias");
        }
    }
}

// Stand-in for Huawei Push Kit com.huawei.hms.push.HmsMessageService (not served by any registry
// here). Without HMS Core nothing ever starts or binds this service, so no token or message
// arrives; subclasses' callbacks run only when called directly.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

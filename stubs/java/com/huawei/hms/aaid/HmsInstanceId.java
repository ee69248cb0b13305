// Stand-in for Huawei Push Kit com.huawei.hms.aaid.HmsInstanceId (not served by any registry
// here). Without HMS Core no push token can be had: getToken always fails.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /** Throws ApiException with HMS Core's availability code (SERVICE_MISSING). */
    public String getToken(String appId, String scope) throws ApiException {
        int code = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context);
        throw new ApiException(code, "HMS Core unavailable, no token for app " + appId);
    }
}

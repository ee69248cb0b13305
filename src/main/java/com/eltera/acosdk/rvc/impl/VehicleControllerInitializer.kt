/*
 * Hooks into SDK startup as an AcoInitializer whose only work at init time is to log and then
 * start push with the application and the SDK config.
 */
package com.eltera.acosdk.rvc.impl

import android.app.Application
import android.util.Log
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.core.AcoMobileSdkConfig
import com.eltera.acosdk.core.api.AcoInitializer
import com.eltera.acosdk.push.api.AcoPush

internal class VehicleControllerInitializer : AcoInitializer {
    override fun init(application: Application, sdkConfig: AcoMobileSdkConfig) {
        Log.d(AcoMobileSdk.TAG, "初始化推送")
        AcoPush.initPush(application, sdkConfig)
    }
}

/*
 * Contract for components that initialize from the Application and SDK config.
 */
package com.eltera.acosdk.core.api

import android.app.Application
import com.eltera.acosdk.core.AcoMobileSdkConfig

interface AcoInitializer {
    fun init(application: Application, sdkConfig: AcoMobileSdkConfig)
}

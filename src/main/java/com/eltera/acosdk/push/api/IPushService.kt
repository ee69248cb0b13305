package com.eltera.acosdk.push.api

import android.app.Application
import com.eltera.acosdk.core.AcoMobileSdkConfig

/**
 * AcoPush loads this through AcoMobileSdk.load and mirrors connectionCallback values into its
 * connectStatus flow.
 */
interface IPushService {
    /**
     * @param application Application
     * @param sdkConfig AcoMobileSdkConfig
     * @param connectionCallback (Boolean) -> Unit
     */
    fun init(
        application: Application,
        sdkConfig: AcoMobileSdkConfig, connectionCallback: ((Boolean) -> Unit)? = null
    )

    /**
     * Reset the DeviceId
     */
    suspend fun resetDevice()

    /**
     * Upload the DeviceId
     */
    suspend fun uploadDevice()

    /**
     * Get the DeviceId.
     */
    suspend fun getDeviceId(): String?

    /**
     * Notifies the service to show an Android notification.
     * @param acoMessage The [AcoMessage] containing notification content.
     */
    fun showNotification(acoMessage: AcoMessage)
}

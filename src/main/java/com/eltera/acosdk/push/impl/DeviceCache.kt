/*
 * Persists a single DeviceInfo record in the DataStore file device_info on AcoPush's application
 * context. save replaces the whole record, get exposes it as a Flow, and clearDeviceId nulls only
 * deviceId and keeps the other fields.
 */
package com.eltera.acosdk.push.impl

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.push.api.AcoPush
import kotlinx.coroutines.flow.Flow

/**
 * 缓存DeviceId
 */
internal object DeviceCache {
  val Context.sdkDataStore: DataStore<DeviceInfo> by
  dataStore(fileName = "device_info", serializer = DeviceInfoSerializer)
  /**
   * 保存DeviceInfo信息
   */
  suspend fun save(info: DeviceInfo) {
    AcoMobileSdk.log("保存设备信息$info", AcoPush.TAG)
    AcoPush.application.sdkDataStore.updateData { info }
  }

  /**
   * 获取DeviceInfo信息
   */
  fun get(): Flow<DeviceInfo> {
    return AcoPush.application.sdkDataStore.data
  }

  /**
   * 清除DeviceId
   */
  suspend fun clearDeviceId() {
    AcoMobileSdk.log("清除缓存的deviceId", AcoPush.TAG)
    AcoPush.application.sdkDataStore.updateData {
      it.copy(deviceId = null)
    }
  }
}

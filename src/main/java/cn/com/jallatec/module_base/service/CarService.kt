/*
 * Declares the suspending vehicle contract. init for a user id yields a VehicleInfo or null.
 * Dashboard state comes as LiveData over a SoftReferenceMap of String to DashBoardInfo.
 * Capabilities are checked by CapabilityEnum, optionally for a vin.
 */
package cn.com.jallatec.module_base.service

import androidx.lifecycle.LiveData
import cn.com.jallatec.core.utils.SoftReferenceMap
import cn.com.jallatec.module_base.entity.CapabilityEnum
import cn.com.jallatec.module_base.entity.DashBoardInfo
import com.eltera.acosdk.rvc.api.VehicleInfo

interface CarService {

    suspend fun init(userId: String): VehicleInfo?

    suspend fun dashBoardState(): LiveData<SoftReferenceMap<String, DashBoardInfo>>

    suspend fun clear()

    suspend fun sendRemoteJou(vin: String, userId: String, state: Boolean)

    suspend fun hasCapability(capabilityEnum: CapabilityEnum): Boolean

    suspend fun hasMenuCapability(vin: String, capabilityEnum: CapabilityEnum): Boolean

}

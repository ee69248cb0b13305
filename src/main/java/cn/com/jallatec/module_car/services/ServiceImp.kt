/*
 * Implements CarService by delegating to the VehicleModel and ControlModel singletons. Capability
 * checks compare item codes: hasCapability looks up the default car's cached capabilities by VIN
 * and falls back to a server query, while hasMenuCapability scans the menu capability list.
 */
package cn.com.jallatec.module_car.services

import androidx.lifecycle.LiveData

import cn.com.jallatec.core.utils.SoftReferenceMap
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.entity.CapabilityEnum
import cn.com.jallatec.module_base.entity.DashBoardInfo
import cn.com.jallatec.module_base.service.CarService
import cn.com.jallatec.module_car.model.ControlModel
import cn.com.jallatec.module_car.model.VehicleModel

import com.eltera.acosdk.rvc.api.VehicleInfo

class ServiceImp : CarService {
    override suspend fun clear() {
        VehicleModel.getInstance().clear()
    }

    override suspend fun sendRemoteJou(vin: String, userId: String, state: Boolean) {
        // Only vin and state reach enableTripLog; userId is not passed on.
        ControlModel.getInstance().enableTripLog(vin, state)
    }

    override suspend fun dashBoardState(): LiveData<SoftReferenceMap<String, DashBoardInfo>> {
        return VehicleModel.getInstance().dashBoardData
    }

    override suspend fun init(userId: String): VehicleInfo? {
        return null
    }

    override suspend fun hasCapability(capabilityEnum: CapabilityEnum): Boolean {
        var car: VehicleInfo? = null
        // With no default car, init is called, but it returns null here, so car stays null and the
        // method returns false.
        if (VehicleModel.getInstance().defaultCar != null) {
            car = VehicleModel.getInstance().defaultCar
        } else {
            val user = AppViewStore.getInstance().currentUser()
            if (user != null) {
                val userId = user.userId
                if (userId != null) {
                    car = init(userId)
                }
            }
        }
        if (car == null) {
            return false
        }
        // First pass uses the cached map keyed by VIN, and a match on itemCode returns true
        // without a network call.
        val capabilities = VehicleModel.getInstance().allCapabilitySet
        val cap = capabilities[car!!.vin]
        if (cap != null) {
            for (c in cap) {
                if (c.itemCode == capabilityEnum.itemCode) {
                    return true
                }
            }
        }
        // Reached when the cache has no entry for the VIN or no matching code; with no current
        // user the server cannot be asked, so the answer is false.
        val user = AppViewStore.getInstance().currentUser() ?: return false
        // Fall back to querying the server for the car's capabilities
        try {
            val caps = VehicleModel.getInstance().capability(user.userId, car!!.vin)
            if (caps != null) {
                for (c in caps) {
                    if (c.itemCode == capabilityEnum.itemCode) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    override suspend fun hasMenuCapability(vin: String, capabilityEnum: CapabilityEnum): Boolean {
        val caps = VehicleModel.getInstance().menuCapability()
        if (caps != null) {
            for (c in caps) {
                if (c.itemCode == capabilityEnum.itemCode) {
                    return true
                }
            }
        }
        return false
    }
}

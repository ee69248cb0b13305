/*
 * Manages the vehicle PIN through the remote vehicle control service from AcoMobileSdk.
 * loadVehicle fetches the vehicle list, and isSetPin and getEnalbePin read flags from the default
 * vehicle. pinToggle sends the hashed PIN, and pin loads the user's PIN record from UserModel.
 * Both flag readers return null until a default vehicle is available.
 */
package cn.com.jallatec.module_info.viewmodel

import androidx.lifecycle.viewModelScope
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.entity.PINEntity
import cn.com.jallatec.module_info.model.UserModel
import com.blankj.utilcode.util.EncryptUtils
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.rvc.service.IRemoteVehicleControlService
import kotlinx.coroutines.launch
import java.util.Locale

class PINViewModel : BaseViewModel() {

    val model by lazy { UserModel() }

    val remoteController
            by lazy { AcoMobileSdk.load(IRemoteVehicleControlService::class.java) }


    fun isSetPin(): Boolean? {
        return remoteController.defaultVehicle.value?.setPinStatus
    }

    fun getEnalbePin(): Boolean? {
        return remoteController.defaultVehicle.value?.enablePin
    }

    // The PIN is sent as the lowercase MD5 hash followed by the user id
    suspend fun pinToggle(enable: Boolean, pinCode: String?)= kotlin.runCatching {
        val userId = currentUser(this)?.userId
        // runCatching catches any exception from hashing or pinEnable, so callers only get false.
        remoteController.pinEnable(enable, EncryptUtils.encryptMD5ToString(pinCode).lowercase(Locale.ROOT) + userId)
    }.isSuccess

    fun loadVehicle() {
        viewModelScope.launch {
            remoteController.fetchVehicleList()
        }
    }

    suspend fun pin(): PINEntity? {
        // With no signed-in user this returns null without any request.
        val uid = currentUser(this)?.userId ?: return null
        return model.pin(uid)
    }
}

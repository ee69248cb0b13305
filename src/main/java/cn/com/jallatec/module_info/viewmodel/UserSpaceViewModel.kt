/*
 * Backs a user's profile space: it loads interaction counts, moment details, albums, dynamics and
 * fan/follow lists, and it edits the profile, the background and follow state. Most methods are
 * suspend calls that pass straight through to UserModel and return its result. Interaction counts
 * and profile-edit success are published through LiveData instead. After profile, background and
 * follow changes, other modules found through ServiceManager are told to refresh, when they are
 * registered. Photos are compressed on the IO dispatcher and then sent through uploadFile.
 */
package cn.com.jallatec.module_info.viewmodel

import android.content.Context
import android.net.Uri

import androidx.core.net.toFile
import androidx.lifecycle.MutableLiveData

import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.entity.AlbumEntity
import cn.com.jallatec.module_base.entity.CityEntity
import cn.com.jallatec.module_base.entity.DynamicEntity
import cn.com.jallatec.module_base.entity.InteractiveNum
import cn.com.jallatec.module_base.entity.MomentDetail
import cn.com.jallatec.module_base.entity.UploadFile
import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_base.entity.UserItem
import cn.com.jallatec.module_base.model.CustomModel
import cn.com.jallatec.module_base.service.DiscoverService
import cn.com.jallatec.module_base.service.UserService
import cn.com.jallatec.module_info.model.UserModel

import cn.com.jallatec.lib_util.ext.CompressUtils

import com.blankj.utilcode.util.LogUtils
import com.xiaojinzi.component.impl.service.ServiceManager

import java.io.File

import kotlinx.coroutines.Dispatchers

class UserSpaceViewModel : BaseViewModel() {
    /**
     * Filled by getDefaultCity and null until it completes; city holds the cities of the first
     * entry here.
     */
    var country: List<CityEntity>? = null
    var city: List<CityEntity>? = null
    /**
     * Receives MODIFY_SUCCESS once modifyUserInfo finishes.
     */
    val operationState = MutableLiveData<Int>()
    private val userModel = UserModel()
    val interactiveNumData: MutableLiveData<InteractiveNum> = MutableLiveData()

    fun getInteractiveNum(userId: String) {
        launch {
            val e = userModel.interactiveNum(userId)
            // A null result keeps the previously published counts.
            if (e != null) interactiveNumData.value = e
        }
    }

    suspend fun getMomentDetail(
        userId: String?,
        dynamicId: String?,
        purpose: String,
        type: String?
    ): MomentDetail? {
        // A missing user, dynamic or type returns null without a request.
        if (userId == null || dynamicId == null || type == null) return null
        return userModel.getMomentDetail(userId, dynamicId, purpose, type)
    }

    suspend fun updateFollowState(state: String, userId: String?, interactedPersonId: String) {
        userId ?: return
        userModel.updateFollowState(userId, interactedPersonId, state)
        // The new state is also pushed to DiscoverService when it is registered, so discover lists
        // match.
        ServiceManager.get(DiscoverService::class.java)?.updateUserFollowState(userId, state)
    }
    /**
     * Same request as updateFollowState, but DiscoverService is not notified.
     */
    suspend fun updateThirdFollowState(state: String, userId: String?, interactedPersonId: String) {
        userId ?: return
        userModel.updateFollowState(userId, interactedPersonId, state)
    }

    suspend fun getUserInfo() {
        AppViewStore.instance.refreshUser()
    }

    suspend fun getOtherUserInfo(userId: String): UserInfo? {
        // Awaited at once, so this runs like a direct call inside the launched scope.
        return async { CustomModel.getOtherUserInfo(userId) }.await()
    }

    suspend fun uploadFile(file: File?): UploadFile? {
        file ?: return null
        return userModel.uploadFile(file)
    }

    suspend fun album(userId: String, page: Int): List<AlbumEntity>? {
        return userModel.album(userId, page)?.let { album ->
            album.mapNotNull {
                // Albums with a null or empty mediaList are dropped, so three albums with one
                // empty become two. A null list from the model stays null.
                if (it.mediaList.isNullOrEmpty()) null else it
            }
        }
    }

    suspend fun dynamic(userId: String, page: Int): List<DynamicEntity>? {
        return userModel.dynamic(userId, page)
    }

    suspend fun updateBg(userId: String?, file: File?): String? {
        userId ?: return null
        return uploadFile(file)?.let { upload ->
            userModel.updateBg(userId, upload.url, upload.urlMd5!!)
            upload.url
        }.also {
            ServiceManager.get(UserService::class.java)?.refreshUser(userId)
        }
    }

    suspend fun fans(userId: String, page: Int): List<UserItem>? {
        return userModel.fans(userId, page)
    }

    suspend fun focusList(userId: String, page: Int): List<UserItem>? {
        return userModel.focusList(userId, page)
    }

    suspend fun thirdFans(userId: String, page: Int): List<UserItem>? {
        return userModel.thirdFans(userId, page)
    }

    suspend fun thirdFocusList(userId: String, page: Int): List<UserItem>? {
        return userModel.thirdFocusList(userId, page)
    }
    suspend fun modifyUserInfo(
        userId: String,
        avatarUrlMd5: String? = null,
        avatar: String? = null,
        name: String? = null,
        gender: String? = null,
        birth: String? = null,
        countryId: String? = null,
        provinceId: String? = null,
        cityId: String? = null,
        email: String? = null,
        profile: String? = null,
    ) {
        var birthTemp = birth
        if (birthTemp == null) {
            // A missing birth falls back to the current user's birth, and stays null when the
            // user or their birth is missing.
            birthTemp = AppViewStore.instance.currentUser()?.birth?.toString()
        }
        userModel.modifyUserInfo(
            userId, avatarUrlMd5, avatar, name, gender, birthTemp,
            countryId, provinceId, cityId, email, profile
        )
        ServiceManager.get(UserService::class.java)?.refreshUser(userId)
        // Set only if the request and the refresh call return without throwing.
        operationState.value = MODIFY_SUCCESS
    }

    fun getDefaultCity() = launch {
        // The cities are fetched for the first country returned, and city stays null when country
        // is null.
        country = CustomModel.getCity("1", "1000000", "")
        city = country?.get(0)?.let {
            CustomModel.getCity("2", "1000000", it.id)
        }
    }

    suspend fun handlerPhoto(context: Context, uri: Uri): UploadFile? {
        LogUtils.i(
            "压缩前大小",
            android.text.format.Formatter.formatFileSize(
                context, uri.toFile().length()
            )
        )
        // Compression runs off the caller's thread, and the source file's own path is passed as
        // the target.
        val file = async(Dispatchers.IO) {
            CompressUtils.compress(context, uri, uri.toFile().path)
        }.await()
        LogUtils.i("压缩后大小", android.text.format.Formatter.formatFileSize(context, file.length()))
        return uploadFile(file)
    }

    companion object {
        /**
         * Value posted to operationState after a successful profile edit.
         */
        const val MODIFY_SUCCESS = 1
    }
}

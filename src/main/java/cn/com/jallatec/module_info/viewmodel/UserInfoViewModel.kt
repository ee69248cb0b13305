/*
 * Exposes user-profile operations to the UI layer. Invitation and member data are loaded in
 * coroutines and pushed into LiveData, while points, third-party binding state, sign-in data and
 * WeChat auth are returned directly from suspend functions. Most calls first read the current
 * user's id or phone number, and they yield null or do nothing when there is no current user. The
 * version check publishes one update mode and optional details to appUpdateInfo.
 */
package cn.com.jallatec.module_info.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.com.jallatec.lib_share_link.core.WechatAuthBean
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.entity.AppUpdateInfo
import cn.com.jallatec.module_base.entity.InvitationEntity
import cn.com.jallatec.module_base.entity.MemberInfo
import cn.com.jallatec.module_base.entity.Version
import cn.com.jallatec.module_base.model.CustomModel
import cn.com.jallatec.module_info.entiy.LinkEntity
import cn.com.jallatec.module_info.entiy.SignDaysEntity
import cn.com.jallatec.module_info.model.PointModule
import cn.com.jallatec.module_info.model.UserModel

import com.blankj.utilcode.util.AppUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class UserInfoViewModel : BaseViewModel() {

    private val _invitationData = MutableLiveData<InvitationEntity>()
    val invitationData: LiveData<InvitationEntity> = _invitationData

    private val userModel by lazy {
        UserModel()
    }

    fun invitationInfo(userId:String) {
        launch {
            // A null response leaves the previously published invitation value untouched.
            userModel.invitationInfo(userId)?.let {
                _invitationData.value = it
            }
        }
    }

    private val _member = UnPeekLiveData<MemberInfo>()

    /**
     * Exposes the mutable instance itself, so memberInfo writes through this reference and
     * observers could write too.
     */
    val member = _member

    fun memberInfo(userId:String) {
        launch {
            userModel.memberInfo(userId)?.let { member.value = it }
        }
    }

    suspend fun points() : String? {
        return currentUser()?.userId?.let { PointModule.points(it)?.point }
    }

    val appUpdateInfo : MutableLiveData<Pair<Int,AppUpdateInfo?>> by lazy { MutableLiveData() }

    suspend fun bindThirdState() : List<LinkEntity>? {
        // Asks for all four binding type codes, the same codes that unBind maps platform tags to.
        return currentUser()?.userId?.let { userModel.bindThirdState(it, arrayOf("1","2","3","0")) }
    }

    suspend fun unBind(tag:String){
        // Unknown tags fall back to "0", so for example "Apple" would unbind the same type as
        // "WECHAT".
        val type = when(tag){
            "WECHAT" -> "0"
            "Facebook" -> "1"
            "Twitter" -> "2"
            "Google" -> "3"
            else -> "0"
        }
        currentUser()?.mobilePhone?.let {
            userModel.unbindThird(type, it)
        }
    }
    suspend fun bind(type: String,openId:String){
        currentUser()?.mobilePhone?.let {
            userModel.bindThird(type, it, openId)
        }
    }

    suspend fun signState() : SignDaysEntity? {
        val userId = currentUser()?.userId ?: return null
        return userModel.signInState(userId)
    }

    suspend fun signLists(): SignDaysEntity? {
        val userId = currentUser()?.userId ?: return null
        return userModel.signInLists(userId)
    }

    fun checkAppVersion(){
        launch({
            val data = userModel.getResourceVersion("2,",
                AppUtils.getAppVersionName().toString())
            // Stops without publishing anything when there is no data, the first entry has no
            // versions, or it is not flagged as updated.
            if (data.isNullOrEmpty() || data[0].versionList.isEmpty() || !data[0].isUpdated) {
                return@launch
            }
            var updateInfo : Version?
            if(data[0].versionList[0].isUpgrade && data[0].versionList[0].whiteList.none { it == AppUtils.getAppVersionName()}){//是否由强制弹窗升级接口判断

                updateInfo = data[0].versionList[0]
                appUpdateInfo.value = Pair(FORCE_UPDATE,AppUpdateInfo(updateInfo.version,updateInfo.content))
            }else{
                val listFor = userModel.getVersionBlackList()
                // Only an installed version found in the blacklist yields FORCE_CLOSE with null
                // details; a null list counts as not blacklisted.
                if(listFor?.contains(AppUtils.getAppVersionName()) == true){
                    appUpdateInfo.value = Pair(FORCE_CLOSE,null)
                }else{
                    updateInfo = data[0].versionList[0]

                    appUpdateInfo.value = Pair(NORMAL_UPDATE,AppUpdateInfo(updateInfo.version,updateInfo.content))
                }
            }
        }, {
            true
        })
    }
    /**
     * These codes are the first element of each appUpdateInfo pair.
     */
    companion object {
        const val FORCE_UPDATE = 0 //强制弹窗升级
        const val NORMAL_UPDATE = 1 //普通弹窗升级
        const val FORCE_CLOSE = -1 //黑名单,本地关闭
    }

    suspend fun wechatAuth(code:String,appId:String,appKey:String): WechatAuthBean? = CustomModel.wechatAuth(code,appId, appKey)
}

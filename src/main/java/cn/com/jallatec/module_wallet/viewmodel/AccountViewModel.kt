/*
 * Drives the wallet account flows (wallet-id lookup, two-step registration, login, PIN
 * set/change/reset, profile update, logout and transaction history) by delegating each to a
 * UserModel built over the shared WalletModel instance and passing the current top activity.
 * Results reach the UI through the shared AtlasCore.walletManager state (walletId, userProfile,
 * userCards) and two observable channels: loginState for the login flag, and operationState, which
 * carries the completion codes from the companion object. Flows that need an OTP take a callback
 * that receives the SDK's OTP model.
 */
package cn.com.jallatec.module_wallet.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_wallet.model.UserModel
import cn.com.jallatec.module_wallet.model.WalletModel
import com.blankj.utilcode.util.ActivityUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO

class AccountViewModel : BaseViewModel() {

    /**
     * Completion codes posted to operationState; observers compare the emitted Int against these.
     */
    companion object {
        const val QUERY_WALLEID = 1
        const val REGISTER_SUCCESS = 2
    }

    val userCards: StateFlow<List<SSWalletCardVO>> by lazy { AtlasCore.walletManager.userCards }
    /**
     * Lazy, so the UserModel is built only on the first account call.
     */
    private val userModel by lazy { UserModel(WalletModel.instance) }

    private val _loginState = MutableLiveData(false)
    val loginState: LiveData<Boolean> = _loginState

    val operationState = UnPeekLiveData<Int>()

    fun queryWalletId() {
        launch {
            // A null result stores nothing and emits no code; a result whose walletId is null
            // stores an empty string instead.
            userModel.queryWalletId()?.let {
                AtlasCore.walletManager.walletId = it.walletId.orEmpty()
                operationState.value = QUERY_WALLEID
                it
            }
        }
    }

    fun register(
        mobilePhone: String,
        countryCode: String,
        otpBlock: (otp: SSOtpModelVO) -> Unit
    ): Job = launch {
        userModel.register(ActivityUtils.getTopActivity(), mobilePhone, countryCode, otpBlock)
        Log.d("AAA", "register: ${Unit}")
    }

    fun setLoginState(state: Boolean) {
        // postValue lets callers switch the flag from any thread.
        _loginState.postValue(state)
    }

    suspend fun registerContinue(
        mobile: String,
        countryCode: String,
        email: String,
        fullName: String,
        nickName: String,
        birthday: String,
        state: String,
        city: String,
        line1: String,
        line2: String,
        postCode: String,
        idCard: String,
        nationalityCountryCode: String,
        icType: SSMobileWalletCoreEnumType.IdentificationType
    ) {
        delay(1000)
        val info = userModel.registerContinue(
            ActivityUtils.getTopActivity(),
            mobile,
            countryCode,
            email,
            fullName,
            nickName,
            birthday,
            state,
            city,
            line1,
            line2,
            postCode,
            idCard,
            nationalityCountryCode,
            icType
        )
        // The profile type maps to the analytics level, e.g. ProfileTypePersonal gives "1",
        // ProfileTypePersonalAdvance gives "2", and a null profile or any other type gives "0".
        val levelType = when (AtlasCore.walletManager.userProfile?.profileType) {
            SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal -> "1"
            SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalAdvance -> "2"
            else -> "0"
        }
        // The register event and the WalletModel sync run only when registration returned a
        // walletId.
        info?.walletId?.let {
            insertEvent(
                buildEvent(
                    "Wallet_Wallet_Register",
                    mapOf(
                        "country" to countryCode,
                        "walletId" to it,
                        "walletLevel" to levelType,
                        "status" to "1",
                    )

                )
            )

            WalletModel.instance.sync()
        }
        // This is outside the walletId check, so REGISTER_SUCCESS is emitted even when
        // registerContinue returned null.
        operationState.value = REGISTER_SUCCESS

    }

    suspend fun login(
        id: String,
        countryCode: String? = null,
        otpBlock: (otp: SSOtpModelVO) -> Unit
    ) {
        // Login starts only after initAccount has returned.
        WalletModel.instance.initAccount(ActivityUtils.getTopActivity())
        userModel.login(ActivityUtils.getTopActivity(), id, countryCode, otpBlock)
        // The flag turns true only after userModel.login returns without throwing.
        _loginState.postValue(true)
    }

    private fun trHistory(page: Int) {
        launch {
            userModel.trHistory(ActivityUtils.getTopActivity(), page)
        }
    }

    fun logOut(walletId: String) {
        launch {
            userModel.logOut(ActivityUtils.getTopActivity())
        }
    }

    suspend fun setCdcvmPin() {
        WalletModel.instance.setPinIfNone(ActivityUtils.getTopActivity())
    }

    suspend fun changeCdcvmPin(otpBlock: (otp: SSOtpModelVO) -> Unit) {
        userModel.changePin(ActivityUtils.getTopActivity(), otpBlock)
    }

    suspend fun updateAccount(upgradeAccount: Boolean = false): SSUserProfileVO? {
        return userModel.updateAccount(ActivityUtils.getTopActivity(), upgradeAccount)
    }

    suspend fun hasLogin(mobile: String, code: String, otpBlock: (otp: SSOtpModelVO) -> Unit) {
        // When walletManager already reports a login, nothing runs and otpBlock is never called.
        if (!AtlasCore.walletManager.hasLogin) {
            login(mobile, code, otpBlock)
        }
    }

    suspend fun resetPin(otpBloc: (otp: SSOtpModelVO) -> Unit) {
        userModel.resetPin(ActivityUtils.getTopActivity(), otpBloc)
    }

    /**
     * Makes the same call as trHistory, but suspends and hands the result back to the caller.
     */
    suspend fun trans(page: Int) = userModel.trHistory(ActivityUtils.getTopActivity(), page)
}

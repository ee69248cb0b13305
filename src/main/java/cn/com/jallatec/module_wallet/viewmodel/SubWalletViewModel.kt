/*
 * Manages supplementary cards on the shared WalletModel. It links cards from a QR model, with or
 * without the holder's identity details. It loads the supplement list into a StateFlow for the UI
 * and changes the limits of the selected supplement. The caller must set currentSdkSupplement
 * before calling changeConfigureSupCard, which verifies the PIN first and only then applies the
 * new limits.
 */
package cn.com.jallatec.module_wallet.viewmodel

import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.core.entity.SuppelmentQRModel
import cn.com.jallatec.core.entity.SupplementModel
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_wallet.model.WalletModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO

class SubWalletViewModel : BaseViewModel() {

    private val walletModel: WalletModel by lazy { WalletModel.instance }

    /**
     * Throws on first read if the wallet manager has no user profile.
     */
    val userProfile: SSUserProfileVO by lazy {
        AtlasCore.walletManager.userProfile!!
    }

    /**
     * Starts as an empty list and changes only when querySupplementList finishes.
     */
    private val _supplementList = MutableStateFlow(listOf<SupplementModel>())
    val supplementList: StateFlow<List<SupplementModel>> = _supplementList.asStateFlow()

    suspend fun linkSupCard(suppelmentQRModel: SuppelmentQRModel): String {
        return walletModel.linkSupCard(suppelmentQRModel)
    }

    suspend fun linkSupCard(
        suppelmentQRModel: SuppelmentQRModel,
        fullName: String,
        identificationType: SSMobileWalletCoreEnumType.IdentificationType,
        identificationNo: String
    ): String {
        return walletModel.linkSupCard(
            suppelmentQRModel, fullName, identificationType, identificationNo
        )
    }


    fun querySupplementList(): Job = launch {
        _supplementList.value = walletModel.querySupplementList()
    }


    /**
     * changeConfigureSupCard reads this field; while it is null, that call does nothing.
     */
    var currentSdkSupplement: SSUserProfileVO? = null

    var currentSupplement: SupplementModel? = null


    fun changeConfigureSupCard(maxDailyLimit: String, maxTxnLimit: String): Job = launch {
        try {
            val dataValue = currentSdkSupplement ?: return@launch
            // The limit change also stops silently when the profile has no settings or wallet id.
            val walletId = dataValue.profileSettings?.walletId ?: return@launch

            // If PIN verification throws, the limits are never changed.
            walletModel.validationPin(
                ActivityUtils.getTopActivity(),
                SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeConfigureSupCard
            )
            walletModel.changeConfigureSupCard(
                ActivityUtils.getTopActivity(), walletId, maxDailyLimit, maxTxnLimit
            )
        } catch (e: Exception) {
            // Errors are logged and not rethrown, so the returned Job still completes normally.
            LogUtils.e(e)
        }
    }

}

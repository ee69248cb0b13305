/*
 * Wraps the shared WalletModel instance for the wallet screens, handing it the current top
 * activity from ActivityUtils on every call. Values held by AtlasCore.walletManager (walletId,
 * balanceCardId, availableBalance, userProfile) decide whether an operation runs at all. Results
 * reach the UI through operationState for withdrawals and topUpEvent for top-ups. Most write
 * operations end with syncData, and withdrawalCheck keeps its last result in _withdrawalModelVO.
 */
package cn.com.jallatec.module_wallet.viewmodel

import android.util.Log

import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.core.entity.BankListInfo
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.entity.WithdrawInfo
import cn.com.jallatec.module_wallet.model.WalletModel

import com.blankj.utilcode.util.ActivityUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TopUpMethodType
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum.CdcvmTransactionType
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWithdrawalModelVO

class WalletViewModel : BaseViewModel() {
   private val walletModel by lazy {
       return@lazy WalletModel.instance
   }


    /**
     * Resolves the walletManager favoriteCard flow on first access and then exposes that same
     * flow.
     */
    val favoriteCards:StateFlow<List<BankListInfo>> by lazy {
        return@lazy AtlasCore.walletManager.favoriteCard
    }

    //充值类型
    var topUpType = 0
    /**
     * Receives WITHDRAW_SUCCESS or WITHDRAW_ERROR from withdrawal, posted from its background
     * coroutine.
     */
    val operationState = UnPeekLiveData<Int>()
    companion object{
        const val WITHDRAW_SUCCESS = 2
        const val WITHDRAW_ERROR = 3
    }
    suspend fun sendOtp(code:String, otpData:SSOtpModelVO){
        walletModel.sendOtp(ActivityUtils.getTopActivity(),code,otpData)
    }
    suspend fun resendOtp(otpData:SSOtpModelVO): SSOtpModelVO? {
        return walletModel.resendOtp(ActivityUtils.getTopActivity(),otpData)
    }

    suspend fun syncData(){
        WalletModel.instance.initAccount(ActivityUtils.getTopActivity())
        // Waits 500 ms after initAccount before reading walletId; sync is skipped while there is no
        // walletId.
        delay(500)
        AtlasCore.walletManager.walletId?.let {
            walletModel.sync()
        }
    }

    /**
     * Runs on the IO dispatcher and turns any Throwable into false. True only means
     * walletModel.validationPin returned normally.
     */
    suspend fun validationPin() = withContext(Dispatchers.IO){
        return@withContext try {
            walletModel.validationPin(ActivityUtils.getTopActivity(), CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard)
            true
        }catch (e:Throwable){
            false
        }

    }

   /**
    * Written only when both walletId and balanceCardId are present, so a later call that throws or
    * returns null leaves the previous result in place.
    */
   private var _withdrawalModelVO: SSWithdrawalModelVO? = null
    val withdrawalModelVO get() = _withdrawalModelVO
    suspend fun withdrawalCheck(): SSWithdrawalModelVO? {
        // The checks run in a fixed order: positive balance first, then the advanced personal
        // profile, then the ids. For example, a balance of "0.00" is not greater than zero, so the
        // call waits one second and throws the low-balance message before the profile is examined.
        if (BigDecimal(AtlasCore.walletManager.availableBalance) > BigDecimal.ZERO) {
            if (AtlasCore.walletManager.userProfile?.profileType == ProfileType.ProfileTypePersonalAdvance) {
                AtlasCore.walletManager.walletId?.let { walletId ->
                    AtlasCore.walletManager.balanceCardId?.let { cardId ->
                        _withdrawalModelVO =
                            walletModel.withdrawalCheck(
                                ActivityUtils.getTopActivity(),
                                cardId
                            )
                        return _withdrawalModelVO
                    }
                }
            } else {
                delay(1000)
                throw Exception("You must first become an authenticated user")
            }

            // Reached when walletId or balanceCardId is null. The caller gets null, not an
            // exception.
            return null
        } else {
            delay(1000)
            throw Exception("Sorry, your wallet balance is too low for withdrawal.")
        }
    }

    // 充值
    suspend fun topUp(
                      carID:String? = null,
                      money:Long,
                      fromCardId:String? =null,
                      type: TopUpMethodType):SSResponseVO?{
        return try {
            // apply hands back the topUp response after syncing and emitting true. An exception
            // thrown by syncData inside apply also ends in the catch, which emits false and
            // rethrows.
            walletModel.topUp( ActivityUtils.getTopActivity(), carID.orEmpty(), money, fromCardId, type).apply {
                syncData()
                Log.d("AAA", "topUp: 成功")
                _topUpEvent.emit(true)
            }
        }  catch (e:Exception){
            _topUpEvent.emit(false)
            throw e
        }
    }
    suspend fun checkTopUpState(transId:String, carID:String){
        walletModel.topUpCheck( ActivityUtils.getTopActivity(), transId,carID)
    }

    /**
     * With no replay or buffer, an emit is dropped when nobody is collecting. With active
     * collectors, emit suspends until each one has received the value.
     */
    private val _topUpEvent = MutableSharedFlow<Boolean>()
    val topUpEvent = _topUpEvent.asSharedFlow()


    // 提现 withdrawal
        suspend fun withdrawal(withdrawInfo: WithdrawInfo){
            // Each missing value ends the withdrawal silently, before any wallet call is made. The
            // walletId is only checked for presence.
            val cardBalanceId = AtlasCore.walletManager.balanceCardId?: return
            val srcBankAccountNo = withdrawInfo.bankInfo.bankNumber?: return
            val srcBankId = withdrawInfo.bankInfo.id?: return
            val srcBankAccountName = withdrawInfo.bankInfo.bankAccountName?: return
            AtlasCore.walletManager.walletId?: return
            walletModel.withdrawal(ActivityUtils.getTopActivity(), BigDecimal(withdrawInfo.amount).toString(),
                cardBalanceId,
                srcBankAccountNo,
                srcBankId,
                srcBankAccountName,
            ) { vo ->
                vo?.let {

                    // PIN validation has to return normally before the withdrawal is confirmed. If
                    // either step fails, control goes to the catch block.
                    launch {
                        try {
                            walletModel.validationPin(ActivityUtils.getTopActivity(), CdcvmTransactionType.CdcvmTransactionTypeWithdrawal)

                            // Stored before confirmation, so the transaction id is kept even when
                            // withdrawalConfirm fails.
                            withdrawInfo.trId = it.transactionRequestId

                            walletModel.withdrawalConfirm(
                                ActivityUtils.getTopActivity(),
                                it.transactionRequestId?:"",
                                cardBalanceId,
                                BigDecimal(withdrawInfo.amount).minus(BigDecimal(withdrawInfo.processingFee)).setScale(2).toString(),
                                withdrawInfo.processingFee)
                            operationState.postValue(WITHDRAW_SUCCESS)
                        } catch (e: Exception) {
                            // 校验失败 或确认提现信息失败后
                            onError(e)
                            delay(1000)
                            operationState.postValue(WITHDRAW_ERROR)
                        }
                        // Runs after both success and failure.
                        syncData()
                    }
                }
            }
        // The coroutine launched in the callback is not awaited, so this sync may run before
        // confirmation finishes; that coroutine syncs again once confirmation has ended.
        syncData()
        }

        suspend fun deleteCard(cardId: String){
            walletModel.deleteCard(ActivityUtils.getTopActivity(),cardId)
        }

    // 设置 验证 pin
    suspend fun checkPin(
        cdcvmTransactionType: CdcvmTransactionType,
    ) {
        // Without a walletId the call does nothing. Otherwise a PIN is set if none exists and then
        // validated, and any failure propagates, unlike in validationPin.
        AtlasCore.walletManager.walletId ?:return
        walletModel.setPinIfNone(ActivityUtils.getTopActivity())
        walletModel.validationPin(ActivityUtils.getTopActivity(), cdcvmTransactionType)

    }
}

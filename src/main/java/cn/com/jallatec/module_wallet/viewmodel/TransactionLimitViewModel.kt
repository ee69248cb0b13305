/*
 * Routes transaction-limit and PIN-validation requests from the screen to the shared WalletModel
 * instance, passing the current top activity on each call. Each public method runs its work inside
 * the base class's launch block. Only getWalletLimit reports a result, and it does so by emitting
 * into walletCardModel rather than by returning it.
 */
package cn.com.jallatec.module_wallet.viewmodel

import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_wallet.model.WalletModel

import com.blankj.utilcode.util.ActivityUtils

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

class TransactionLimitViewModel : BaseViewModel() {

    private val walletModel by lazy {WalletModel.instance}

    /**
     * With no replay and no buffer, emit suspends until every current collector takes the value,
     * and a value emitted while nothing collects is lost.
     */
    private val _walletCardModel = MutableSharedFlow<SSWalletCardModelVO>()
    val walletCardModel= _walletCardModel.asSharedFlow()


    fun setWalletLimit(transactionLimit:String, typeId:Int)=launch{
        walletModel.setWalletLimit(ActivityUtils.getTopActivity(),transactionLimit,typeId)
    }

    /**
     * Always validates against the premium Visa card transaction type, and its outcome is not
     * exposed here.
     */
    fun validationPin() {
        launch {
            walletModel.validationPin(
                ActivityUtils.getTopActivity(), SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard)
        }
    }

    fun getWalletLimit(typeId:Int)=launch {
        _walletCardModel.emit(walletModel.getWalletLimit(ActivityUtils.getTopActivity(), typeId))
    }
}

/*
 * Wraps the wallet and payment models for in-app purchases, acting on the activity that is on top
 * at call time. validationPin makes sure a PIN exists and then asks for in-app purchase
 * verification. pay fills the wallet and card ids into the PayVO, pays through PayModel and then
 * syncs the wallet.
 */
package cn.com.jallatec.module_wallet.viewmodel

import androidx.activity.ComponentActivity
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.entity.PayVO
import cn.com.jallatec.module_wallet.model.PayModel
import cn.com.jallatec.module_wallet.model.UserModel
import cn.com.jallatec.module_wallet.model.WalletModel
import com.blankj.utilcode.util.ActivityUtils
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum

class PayViewModel : BaseViewModel() {
    private val walletModel: WalletModel by lazy { WalletModel.instance }

    private val userModel: UserModel by lazy { UserModel(walletModel) }

    suspend fun validationPin() {
        // Does nothing when no wallet id is set.
        AtlasCore.walletManager.walletId?.let {
            // Runs before validation, so a wallet without a PIN gets one before it is asked to
            // verify it.
            walletModel.setPinIfNone(ActivityUtils.getTopActivity())
            walletModel.validationPin(
                ActivityUtils.getTopActivity(),
                SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeInAppPurchase
            )
        }
    }

    suspend fun pay(payVO: PayVO) {
        // Returns without paying when there is no wallet id.
        payVO.walletId = AtlasCore.walletManager.walletId ?: return
        payVO.cardId = AtlasCore.walletManager.balanceCardId.toString()
        // The top activity must be a ComponentActivity, or the cast throws.
        PayModel.instance.appPay(ActivityUtils.getTopActivity() as ComponentActivity, payVO)
        // Runs only after appPay returns, so the synced wallet includes the payment.
        walletModel.sync()
    }
}

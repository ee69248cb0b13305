/*
 * Singleton that forwards a PayVO's fields, plus a fixed "atlas" argument, to the wallet manager's
 * in-app purchase call.
 */
package cn.com.jallatec.module_wallet.model

import android.app.Activity
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.module_base.entity.PayVO

class PayModel {

    private constructor()

    suspend fun appPay(activity: Activity, payVO: PayVO) {
        AtlasCore.walletManager.inAppPurchase(
            activity,
            payVO.cardId,
            payVO.amount,
            payVO.mid,
            "atlas",
            payVO.orderId,
            payVO.payType
        )
    }

    companion object {
        /**
         * Created once on first access; lazy is synchronized by default.
         */
        val instance: PayModel by lazy { PayModel() }
    }
}

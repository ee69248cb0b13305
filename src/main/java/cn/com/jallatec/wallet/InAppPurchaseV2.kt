/*
 * Pays an order through AtlasApi.appPayWithFPV2 and returns the response payload. The order fields
 * are turned into text by walletManager.getPayEncryptText, and that text is sent next to the
 * client merchant id. A null wsk returns null before any call.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.entity.FassPayInfo
import cn.com.jallatec.core.entity.PayInfo
import cn.com.jallatec.core.network.AtlasApi
import cn.com.jallatec.core.payloadCovertRequestBody

suspend fun inAppPurchaseV2(
    payInfo: PayInfo, walletManager: WalletManager, wsk: String?,
): String? {
    if (wsk == null) return null
    // payInfo must be a FassPayInfo here, or the cast throws ClassCastException.
    wsk.payloadCovertRequestBody(
        mapOf(
            "price" to payInfo.amount,
            "timestamp" to System.currentTimeMillis().toString(),
            "orderId" to payInfo.orderId,
            "type" to (payInfo as FassPayInfo)
                .orderType
        ), true
    )
    // payType is always FP and sourceCode always sdk; every other field comes from payInfo.
    val encryptText = walletManager.getPayEncryptText(
        mapOf(
            "orderId" to payInfo.orderId,
            "payType" to "FP",
            "accountType" to payInfo.accountType,
            "amount" to payInfo.amount,
            "serviceChargeRadio" to payInfo.serviceChargeRadio,
            "serverCallBackUrl" to payInfo.serverCallBackUrl,
            "sourceCode" to "sdk",
        )
    )

    // The request carries only clientMerchantId and the text from getPayEncryptText.
    val param = mapOf(
        "clientMerchantId" to payInfo.clientMerchantId,
        "encryptText" to (encryptText)
    )

    val response = AtlasApi.getInstance().appPayWithFPV2(param)
    return response?.payload
}

package my.com.elnefen.SSMobileWalletSDK.vo.innerVo

import java.io.Serializable
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.internal.ConfigLoader
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO

open class SSTransactionDetailVO() : Serializable {
	var amount: String? = null

	var amountAuthorized: String? = null

	/**
	 * the transaction charge percentage
	 */
	var chargePercentage: String? = null

	/**
	 * the card wallet Vo
	 */
	var creditDebitCard: SSWalletCardVO? = null
	var currencyCode: String? = null
	var description: String? = null

	var ecomMethodId: Int = 0

	var foreignAmountAuthorized: String? = null

	var foreignCurrencyCode: String? = null

	var foreignCurrencyRate: String? = null

	/**
	 * whether the card binding request failed
	 */
	var isBindCardRequestFailed: Boolean? = null
	var paymentMethod: String? = null

	var processingFee: String? = null

	var referenceId: String? = null

	/**
	 * the QR payment Trxn ID
	 */
	var rppTrxnId: String? = null

	var channelType: SSMobileWalletCoreEnumType.ChannelType? = SSMobileWalletCoreEnumType.ChannelType.ChannelTypeUnknown

	/*
	 * gateway type of the payment made
	 */
	var gatewayType: SSMobileWalletCoreEnumType.GatewayType = SSMobileWalletCoreEnumType.GatewayType.GatewayTypeEcom

	init {
		// When the config is ready, take the gateway type from the first configured entry
		if (ConfigLoader.isReady()) {
			// An SSError from the config lookup is swallowed and the Ecom default is kept. A null
			// config, an empty list or a null id also leaves it unchanged.
			try {
				val walletConfigDAO: WalletConfigDAO? = SessionStore.getInstance().getWalletConfig()
				walletConfigDAO?.gatewayTypeConfigList?.firstOrNull()?.gatewayTypeId?.let {
					gatewayType = SSMobileWalletCoreEnumType.GatewayType.fromId(it) ?: gatewayType
				}
			} catch (exception: SSError) {
			}
		}
	}

	class ParseException : RuntimeException()
}

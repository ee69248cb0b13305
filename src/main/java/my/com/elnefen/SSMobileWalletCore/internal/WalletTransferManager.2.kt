package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import java.text.NumberFormat
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.ConsumerQRDynamicTemplate
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkWalletTransferListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletTransferDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletTransferModelVO
import org.junit.Assert

class WalletTransferManager {
    companion object {
        private const val EMPTY_PLACEHOLDER = ""
        private const val EMPTY_FALLBACK = ""

        private var instance: WalletTransferManager? = null

        @JvmStatic
        fun getInstance(): WalletTransferManager {
            if (instance == null) {
                synchronized(WalletTransferManager::class.java) {
                    if (instance == null) {
                        instance = WalletTransferManager()
                    }
                }
            }
            return instance!!
        }

        // The validators below run on the executor thread before the request is handed to the processor.
        private fun validateFetch(
            input: SSWalletTransferModelVO,
            listener: SSWalletSdkListener,
            activity: Activity,
            sdkController: WalletTransferManager
        ) {
            if (SdkRuntime.logHandler?.isInfoEnabled() == true) {
                SdkRuntime.logHandler?.info(StringDecoder.copyValueOf("", 51))
            }
            var isBlank = EMPTY_PLACEHOLDER
            if (input.getP2pDetail() != null) {
                if (StringFormatUtil.isEmptyString(
                        input.getP2pDetail()?.getTransferRequestDetail()?.getTransferRequestId()
                    )
                ) {
                    isBlank += StringDecoder.copyValueOf("", 68)
                }
            } else if (input.getEventDetail() != null) {
                if (StringFormatUtil.isEmptyString(input.getEventDetail()?.getEventId())) {
                    isBlank += StringDecoder.copyValueOf("", 34)
                }
            }
            if (!StringFormatUtil.isEmptyString(isBlank)) {
                var underlyingCode = isBlank.substring(0, isBlank.length - 2)
                underlyingCode += EMPTY_FALLBACK
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 12),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 49),
                            null, null, null, underlyingCode
                        ), listener
                    )
            } else {
                WalletTransferProcessor.getInstance()
                    .fetchRequestHistoryDetail(
                        activity,
                        input,
                        WalletTransferHandlerAlt(listener, sdkController)
                    )
            }
        }

        private fun validateRequest(
            input: SSWalletTransferModelVO,
            listener: SSWalletSdkListener,
            activity: Activity,
            sdkController: WalletTransferManager
        ) {
            if (SdkRuntime.logHandler?.isInfoEnabled() == true) {
                SdkRuntime.logHandler?.info(StringDecoder.copyValueOf("", 120))
            }
            var errMsg = EMPTY_PLACEHOLDER
            if (StringFormatUtil.isEmptyString(input.getSelectedWalletCard()?.cardId)) {
                errMsg += StringDecoder.copyValueOf("", 20)
            }

            if (!StringFormatUtil.isEmptyString(errMsg)) {
                var underlyingCode = errMsg.substring(0, errMsg.length - 2)
                underlyingCode += EMPTY_FALLBACK
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 43),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 83),
                            null,
                            SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT), null,
                            underlyingCode
                        ), listener
                    )
                return
            }
            if (input.getP2pList() != null) {
                val walletIdList = input.getP2pList()
                    ?.map { it.userProfile?.profileSettings?.walletId }
                if (walletIdList?.size != walletIdList?.toSet()?.size) {
                    WalletSdkController.getInstance()
                        .handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 44),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 123),
                                null,
                                SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR), null, null
                            ), listener
                        )
                    return
                }

                for (request in input.getP2pList().orEmpty()) {
                    if (!sdkController.isNumeric(request.amount)) {
                        WalletSdkController.getInstance()
                            .handleError(
                                SSError(
                                    StringDecoder.copyValueOf("", 47),
                                    SSErrorType.SSErrorTypeInputValidationAlert,
                                    StringDecoder.copyValueOf("", 101),
                                    null,
                                    SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_AMOUNT_EMV), null, null
                                ), listener
                            )
                        return
                    }
                    request.setChannelType(SSMobileWalletCoreEnumType.ChannelType.ChannelTypeFundTransferP2P)
                }

                var ownAccount: SSWalletTransferDetailVO? = null
                for (candidate in input.getP2pList().orEmpty()) {
                    if (candidate.userProfile?.profileSettings?.walletId == SessionStore.getInstance().customerName) {
                        ownAccount = candidate
                        break
                    }
                }
                if (ownAccount != null) {
                    WalletSdkController.getInstance()
                        .handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 90),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 7),
                                null,
                                SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_OWN_ACC_NOT_ALLOWED_REQUEST_MONEY), null, null
                            ), listener
                        )
                    return
                }
            } else {
                if (input.getEventList() == null) {
                    WalletSdkController.getInstance()
                        .handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 62),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 94),
                                null,
                                SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_P2P_EMPTY_LISTING), null, null
                            ), listener
                        )
                    return
                }
                for (event in input.getEventList().orEmpty()) {
                    val walletIdList = event.p2pList?.map { it.userProfile?.profileSettings?.walletId }
                    if (walletIdList?.size != walletIdList?.toSet()?.size) {
                        WalletSdkController.getInstance()
                            .handleError(
                                SSError(
                                    StringDecoder.copyValueOf("", 8),
                                    SSErrorType.SSErrorTypeInputValidationAlert,
                                    StringDecoder.copyValueOf("", 73),
                                    null,
                                    SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR), null, null
                                ), listener
                            )
                        return
                    }
                    var totalAmount = 0.0
                    for (request in event.p2pList.orEmpty()) {
                        if (request.amount == "" || request.amount == null) {
                            if (request.userProfile?.profileSettings?.walletId != input.walletId) {
                                WalletSdkController.getInstance()
                                    .handleError(
                                        SSError(
                                            StringDecoder.copyValueOf("", 15),
                                            SSErrorType.SSErrorTypeInputValidationAlert,
                                            StringDecoder.copyValueOf("", 84),
                                            null,
                                            SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_AMOUNT), null, null
                                        ), listener
                                    )
                                return
                            }
                        }
                        if (!sdkController.isNumeric(request.amount)) {
                            WalletSdkController.getInstance()
                                .handleError(
                                    SSError(
                                        StringDecoder.copyValueOf("", 65),
                                        SSErrorType.SSErrorTypeInputValidationAlert,
                                        StringDecoder.copyValueOf("", 69),
                                        null,
                                        SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_AMOUNT_EMV), null, null
                                    ), listener
                                )
                            return
                        }
                        request.setChannelType(SSMobileWalletCoreEnumType.ChannelType.ChannelTypeFundTransferP2P)
                        totalAmount += request.amount?.toDouble() ?: 0.0
                        WalletCoreInitializer.logHandler?.debug(
                            EMPTY_FALLBACK
                                + Regex(StringDecoder.copyValueOf("", 100))
                                .replace(NumberFormat.getIntegerInstance().format(totalAmount), "")
                        )
                    }
                    event.eventAmount =
                        Regex(StringDecoder.copyValueOf("", 75))
                            .replace(NumberFormat.getIntegerInstance().format(totalAmount), "")
                }
            }

            var cardAccountType: SSMobileWalletCoreEnumType.CardAccountType? = null
            if (input.getSelectedWalletCard()?.cardId != null) {
                val selectedCard = WalletSdkHolder.getInstance()
                    .findWalletCardById(input.getSelectedWalletCard()!!.cardId!!)
                if (selectedCard != null) {
                    cardAccountType = selectedCard.cardAccountType
                }
            }

            if (
                cardAccountType == SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeGrantMoney
                && input.getSelectedWalletCard() != null
                && !input.getSelectedWalletCard()!!.isEnabledP2P()
            ) {
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 78),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 91),
                            null,
                            SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_P2P_NOT_SUPPORTED), null, null
                        ), listener
                    )
                return
            }

            WalletTransferProcessor.getInstance()
                .requestP2P(
                    activity,
                    input,
                    WalletTransferHandlerSecond(listener, sdkController)
                )
        }

        private fun validateP2pRequest(
            input: SSWalletTransferModelVO,
            listener: SSWalletSdkListener,
            activity: Activity,
            sdkController: WalletTransferManager
        ) {
            if (SdkRuntime.logHandler?.isInfoEnabled() == true) {
                SdkRuntime.logHandler?.info(StringDecoder.copyValueOf("", 97))
            }
            val transferRequest = input.getP2pList()?.get(0)
            val detailRequest = transferRequest?.transferRequestDetail
            if (detailRequest != null) {
                var errMsg = EMPTY_PLACEHOLDER
                errMsg += if (StringFormatUtil.isEmptyString(input.getSelectedWalletCard()?.cardId)
                ) StringDecoder.copyValueOf("", 76) else EMPTY_PLACEHOLDER
                errMsg += if (StringFormatUtil.isEmptyString(
                        input.getP2pList()?.get(0)?.transferRequestDetail?.transferRequestId
                    )
                ) StringDecoder.copyValueOf("", 3) else EMPTY_PLACEHOLDER
                errMsg += if (input.getP2pList()?.get(0)?.transferRequestDetail?.transferRequestStatus == null
                ) StringDecoder.copyValueOf("", 23) else EMPTY_PLACEHOLDER

                if (!StringFormatUtil.isEmptyString(errMsg)) {
                    var underlyingCode = errMsg.substring(0, errMsg.length - 2)
                    underlyingCode += EMPTY_FALLBACK
                    WalletSdkController.getInstance()
                        .handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 84),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 98),
                                null,
                                SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT), null,
                                underlyingCode
                            ), listener
                        )
                    return
                }

                var targetCard: SSWalletCardVO? = null
                if (input.getSelectedWalletCard()?.cardId != null) {
                    targetCard = WalletSdkHolder.getInstance()
                        .findWalletCardById(input.getSelectedWalletCard()!!.cardId!!)
                }
                if (targetCard == null) {
                    WalletSdkController.getInstance()
                        .handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 63),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 72),
                                null,
                                SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR), null, null
                            ), listener
                        )
                    return
                }

                try {
                    val econvertSetting = SessionStore.getInstance()
                        .walletConfig
                        ?.partnerWalletAccFeatureConfig
                        ?.isMultiplePremiumCardSharedBalance
                    val ecouponsSetting = SessionStore.getInstance()
                        .walletConfig
                        ?.partnerWalletAccFeatureConfig
                        ?.isMultiplePremiumCardPartitionBalance
                    var controlledBalance = input.getSelectedWalletCard()?.cardId
                        ?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }
                        ?.cardBalance
                        ?.toLong() ?: 0L

                    if (java.lang.Boolean.TRUE == econvertSetting
                        && java.lang.Boolean.TRUE == ecouponsSetting
                    ) {
                        val securedBalance = input.getSelectedWalletCard()?.cardId
                            ?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }
                            ?.frozenBalance
                            ?.toLong() ?: 0L
                        controlledBalance += securedBalance
                    }

                    if (
                        input.getP2pList()?.get(0)?.transferRequestDetail?.transferRequestStatus
                            == SSMobileWalletCoreEnumType.TransferRequestStatus.TransferRequestStatusApprove
                        && controlledBalance <= 0L
                    ) {
                        WalletSdkController.getInstance()
                            .handleError(
                                SSError(
                                    StringDecoder.copyValueOf("", 56),
                                    SSErrorType.SSErrorTypeBusiness,
                                    StringDecoder.copyValueOf("", 91),
                                    null,
                                    SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_BALANCE_FOR_TRANSFER), null,
                                    null
                                ), listener
                            )
                        return
                    }
                } catch (ignored: SSError) {
                }
            } else {
                var errMsg = EMPTY_PLACEHOLDER
                errMsg += if (StringFormatUtil.isEmptyString(input.getSelectedWalletCard()?.cardId)
                ) StringDecoder.copyValueOf("", 59) else EMPTY_PLACEHOLDER
                errMsg += if (input.getP2pList()?.get(0)?.amount == null) StringDecoder.copyValueOf("", 39) else EMPTY_PLACEHOLDER

                if (!StringFormatUtil.isEmptyString(errMsg)) {
                    var underlyingCode = errMsg.substring(0, errMsg.length - 2)
                    underlyingCode += EMPTY_FALLBACK
                    WalletSdkController.getInstance()
                        .handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 113),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 15),
                                null,
                                SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT), null,
                                underlyingCode
                            ), listener
                        )
                    return
                }
                var targetCard: SSWalletCardVO? = null
                if (input.getSelectedWalletCard()?.cardId != null) {
                    targetCard = WalletSdkHolder.getInstance()
                        .findWalletCardById(input.getSelectedWalletCard()!!.cardId!!)
                }
                if (targetCard == null) {
                    WalletSdkController.getInstance()
                        .handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 57),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 45),
                                null,
                                SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR), null, null
                            ), listener
                        )
                    return
                }
                for (request in input.getP2pList().orEmpty()) {
                    if (!sdkController.isNumeric(request.amount)) {
                        WalletSdkController.getInstance()
                            .handleError(
                                SSError(
                                    StringDecoder.copyValueOf("", 33),
                                    SSErrorType.SSErrorTypeInputValidationAlert,
                                    StringDecoder.copyValueOf("", 4),
                                    null,
                                    SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_AMOUNT_EMV), null, null
                                ), listener
                            )
                        return
                    }
                    try {
                        val econvertSetting = SessionStore.getInstance()
                            .walletConfig
                            ?.partnerWalletAccFeatureConfig
                            ?.isMultiplePremiumCardSharedBalance
                        val ecouponsSetting = SessionStore.getInstance()
                            .walletConfig
                            ?.partnerWalletAccFeatureConfig
                            ?.isMultiplePremiumCardPartitionBalance
                        if (
                            java.lang.Boolean.TRUE == econvertSetting
                            && java.lang.Boolean.TRUE == ecouponsSetting
                        ) {
                            val coreBalance = input.getSelectedWalletCard()?.cardId
                                ?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }
                                ?.cardBalance
                                ?.toLong() ?: 0L
                            val securedBalance = input.getSelectedWalletCard()?.cardId
                                ?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }
                                ?.frozenBalance
                                ?.toLong() ?: 0L
                            val availableBalance = coreBalance + securedBalance
                            if (
                                availableBalance <= 0L
                                || availableBalance < (request.amount?.toLong() ?: 0L)
                            ) {
                                WalletSdkController.getInstance()
                                    .handleError(
                                        SSError(
                                            StringDecoder.copyValueOf("", 47),
                                            SSErrorType.SSErrorTypeBusiness,
                                            StringDecoder.copyValueOf("", 1),
                                            null,
                                            SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_BALANCE_FOR_TRANSFER), null,
                                            null
                                        ), listener
                                    )
                                return
                            }
                        } else {
                            val availableBalance = input.getSelectedWalletCard()?.cardId
                                ?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }
                                ?.cardBalance
                                ?.toLong() ?: 0L
                            if (
                                availableBalance <= 0L
                                || availableBalance < (request.amount?.toLong() ?: 0L)
                            ) {
                                WalletSdkController.getInstance()
                                    .handleError(
                                        SSError(
                                            StringDecoder.copyValueOf("", 9),
                                            SSErrorType.SSErrorTypeBusiness,
                                            StringDecoder.copyValueOf("", 57),
                                            null,
                                            SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_BALANCE_FOR_TRANSFER), null,
                                            null
                                        ), listener
                                    )
                                return
                            }
                        }
                    } catch (ignored: SSError) {
                    }
                }
                var ownAccount: SSWalletTransferDetailVO? = null
                for (candidate in input.getP2pList().orEmpty()) {
                    if (candidate.userProfile?.profileSettings?.walletId == SessionStore.getInstance().customerName) {
                        ownAccount = candidate
                        break
                    }
                }
                if (ownAccount != null) {
                    WalletSdkController.getInstance()
                        .handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 17),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 46),
                                null,
                                SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_OWN_ACCOUNT_NOT_ALLOWED_TRANSFER), null, null
                            ), listener
                        )
                    return
                }
            }

            var cardAccountType: SSMobileWalletCoreEnumType.CardAccountType? = null
            val cardForAccount = if (input.getSelectedWalletCard()?.cardId != null)
                WalletSdkHolder.getInstance()
                    .findWalletCardById(input.getSelectedWalletCard()!!.cardId!!)
            else
                null
            if (cardForAccount != null) {
                cardAccountType = cardForAccount.cardAccountType
            }

            if (
                cardAccountType == SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeGrantMoney
                && input.getSelectedWalletCard() != null
                && !input.getSelectedWalletCard()!!.isEnabledP2P()
            ) {
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 64),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 30),
                            null,
                            SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_P2P_NOT_SUPPORTED), null, null
                        ), listener
                    )
                return
            }

            input.getP2pList()?.get(0)?.setChannelType(SSMobileWalletCoreEnumType.ChannelType.ChannelTypeFundTransferP2P)

            WalletTransferProcessor.getInstance()
                .transferP2P(
                    activity,
                    input,
                    WalletTransferSessionHandler(listener, sdkController)
                )
        }

        private fun validateP2pVerify(
            input: SSWalletTransferModelVO,
            listener: SSWalletSdkListener,
            activity: Activity,
            sdkController: WalletTransferManager
        ) {
            if (SdkRuntime.logHandler?.isInfoEnabled() == true) {
                SdkRuntime.logHandler?.info(StringDecoder.copyValueOf("", 106))
            }
            var contactList = input.getP2pList()
            if (contactList != null) {
                for (contact in contactList) {
                    val mobileNo = contact.userProfile?.mobileNo
                    if (mobileNo == null || mobileNo.isEmpty()) {
                        WalletSdkController.getInstance()
                            .handleError(
                                SSError(
                                    StringDecoder.copyValueOf("", 42),
                                    SSErrorType.SSErrorTypeInputValidationAlert,
                                    StringDecoder.copyValueOf("", 34),
                                    null,
                                    SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_EMPTY_CONTACT_LIST), null, null
                                ), listener
                            )
                        return
                    }
                }
            }

            var cardAccountType: SSMobileWalletCoreEnumType.CardAccountType? = null
            val cardForAccount = if (input.getSelectedWalletCard()?.cardId != null)
                WalletSdkHolder.getInstance()
                    .findWalletCardById(input.getSelectedWalletCard()!!.cardId!!)
            else
                null
            if (cardForAccount != null) {
                cardAccountType = cardForAccount.cardAccountType
            }

            if (
                cardAccountType == SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeGrantMoney
                && input.getSelectedWalletCard() != null
                && !input.getSelectedWalletCard()!!.isEnabledP2P()
            ) {
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 99),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 11),
                            null,
                            SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_P2P_NOT_SUPPORTED), null, null
                        ), listener
                    )
                return
            }

            contactList = input.getP2pList()
            if (contactList != null && contactList.size == 1) {
                var ownAccount: SSWalletTransferDetailVO? = null
                for (candidate in input.getP2pList().orEmpty()) {
                    if (candidate.userProfile?.mobileNo == SessionStore.getInstance().userProfile?.mobileNo) {
                        ownAccount = candidate
                        break
                    }
                }
                if (ownAccount != null) {
                    WalletSdkController.getInstance()
                        .handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 84),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 111),
                                null,
                                SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_OWN_ACC_NOT_ALLOWED_VERIFY), null, null
                            ), listener
                        )
                    return
                }
            }

            if (ConfigLoader.isReady() && input.getP2pList() != null) {
                input.setTotalP2PCount(input.getP2pList()!!.size)
            }

            WalletTransferProcessor.getInstance()
                .verifyP2P(
                    activity,
                    input,
                    WalletTransferVerifyHandler(listener, sdkController)
                )
        }

        private fun validateBarcode(
            input: SSWalletTransferModelVO,
            listener: SSWalletSdkWalletTransferListener,
            sdkController: WalletTransferManager
        ) {
            if (SdkRuntime.logHandler?.isInfoEnabled() == true) {
                SdkRuntime.logHandler?.info(StringDecoder.copyValueOf("", 25))
            }
            var errMsg = EMPTY_PLACEHOLDER
            errMsg +=
                if (StringFormatUtil.isEmptyString(
                        input.getP2pList()?.get(0)?.userProfile?.profileSettings?.profileBarcodeData
                    )
                ) StringDecoder.copyValueOf("", 73) else EMPTY_PLACEHOLDER

            if (!StringFormatUtil.isEmptyString(errMsg)) {
                var underlyingCode = errMsg.substring(0, errMsg.length - 2)
                underlyingCode += EMPTY_FALLBACK
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 61),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 2),
                            null, null, null, underlyingCode
                        ), listener
                    )
                return
            }

            if (!sdkController.handleQrCode(
                    input.getP2pList()?.get(0)?.userProfile?.profileSettings?.profileBarcodeData
                )
            ) {
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 120),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 119),
                            null, null, null, null
                        ), listener
                    )
                return
            }

            if (sdkController.walletId == SessionStore.getInstance().customerName) {
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 60),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 101),
                            null, null, null, null
                        ), listener
                    )
                return
            }

            var cardAccountType: SSMobileWalletCoreEnumType.CardAccountType? = null
            val cardForAccount = if (input.getSelectedWalletCard()?.cardId != null)
                WalletSdkHolder.getInstance()
                    .findWalletCardById(input.getSelectedWalletCard()!!.cardId!!)
            else
                null
            if (cardForAccount != null) {
                cardAccountType = cardForAccount.cardAccountType
            }

            if (
                cardAccountType == SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeGrantMoney
                && input.getSelectedWalletCard() != null
                && !input.getSelectedWalletCard()!!.isEnabledP2P()
            ) {
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 85),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 99),
                            null,
                            SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_P2P_NOT_SUPPORTED), null, null
                        ), listener
                    )
                return
            }

            input.getP2pList()?.get(0)?.userProfile?.profileSettings?.walletId = sdkController.walletId

            input.getP2pList()?.get(0)?.userProfile?.fullName = sdkController.fullName

            input.getP2pList()?.get(0)?.userProfile?.mobileNo = sdkController.mobileNo

            sdkController.notifyBarcodeProcessed(input, listener)
        }

        private fun validateP2pTransfer(
            input: SSWalletTransferModelVO,
            listener: SSWalletSdkListener,
            activity: Activity,
            sdkController: WalletTransferManager
        ) {
            if (SdkRuntime.logHandler?.isInfoEnabled() == true) {
                SdkRuntime.logHandler?.info(StringDecoder.copyValueOf("", 9))
            }
            var errMsg = EMPTY_PLACEHOLDER
            errMsg += if (StringFormatUtil.isEmptyString(input.getSelectedWalletCard()?.cardId)) StringDecoder.copyValueOf("", 90) else EMPTY_PLACEHOLDER
            errMsg += if (StringFormatUtil.isEmptyString(input.itemsPerPage.toString())) StringDecoder.copyValueOf("", 121) else EMPTY_PLACEHOLDER
            errMsg += if (StringFormatUtil.isEmptyString(input.pagingNo.toString())) StringDecoder.copyValueOf("", 64) else EMPTY_PLACEHOLDER

            if (!StringFormatUtil.isEmptyString(errMsg)) {
                var underlyingCode = errMsg.substring(0, errMsg.length - 2)
                underlyingCode += EMPTY_FALLBACK
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 43),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 114),
                            null,
                            SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT), null,
                            underlyingCode
                        ), listener
                    )
                return
            }

            if (input.itemsPerPage <= 0 || input.itemsPerPage > 100) {
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 56),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 110),
                            null,
                            SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_ITEMS_PER_PAGE), null, null
                        ), listener
                    )
                return
            }

            if (input.pagingNo <= 0) {
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 69),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 26),
                            null,
                            SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_PAGING_NO), null, null
                        ), listener
                    )
                return
            }

            var cardAccountType: SSMobileWalletCoreEnumType.CardAccountType? = null
            val cardForAccount = if (input.getSelectedWalletCard()?.cardId != null)
                WalletSdkHolder.getInstance()
                    .findWalletCardById(input.getSelectedWalletCard()!!.cardId!!)
            else
                null
            if (cardForAccount != null) {
                cardAccountType = cardForAccount.cardAccountType
            }

            if (
                cardAccountType == SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeGrantMoney
                && input.getSelectedWalletCard() != null
                && !input.getSelectedWalletCard()!!.isEnabledP2P()
            ) {
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 38),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 29),
                            null,
                            SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_P2P_NOT_SUPPORTED), null, null
                        ), listener
                    )
                return
            }

            WalletTransferProcessor.getInstance()
                .fetchRequestHistory(
                    activity,
                    input,
                    WalletTransferHandler(listener, sdkController)
                )
        }
    }

    private var walletId: String? = null
    private var fullName: String? = null
    private var mobileNo: String? = null
    private var pendingTask: Future<*>? = null
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        Assert.assertTrue(StringDecoder.copyValueOf("", 22), instance == null)
    }

    fun fetchWalletTransfers(
        activity: Activity,
        input: SSWalletTransferModelVO,
        self: SSWalletSdkListener
    ) {
        try {
            pendingTask = executor.submit(Runnable {
                validateFetch(input, self, activity, this)
            })
        } catch (ignored: SdkLoginException) {
        }
    }

    fun startWalletRequest(
        activity: Activity,
        input: SSWalletTransferModelVO,
        self: SSWalletSdkListener
    ) {
        try {
            pendingTask = executor.submit(Runnable {
                validateRequest(input, self, activity, this)
            })
        } catch (ignored: SdkLoginException) {
        }
    }

    fun startP2pRequest(
        activity: Activity,
        input: SSWalletTransferModelVO,
        self: SSWalletSdkListener
    ) {
        try {
            pendingTask = executor.submit(Runnable {
                validateP2pRequest(input, self, activity, this)
            })
        } catch (ignored: SdkLoginException) {
        }
    }

    fun startP2pVerify(
        activity: Activity,
        input: SSWalletTransferModelVO,
        self: SSWalletSdkListener
    ) {
        try {
            pendingTask = executor.submit(Runnable {
                validateP2pVerify(input, self, activity, this)
            })
        } catch (ignored: SdkLoginException) {
        }
    }

    fun processBarcode(
        input: SSWalletTransferModelVO,
        self: SSWalletSdkWalletTransferListener
    ) {
        try {
            pendingTask = executor.submit(Runnable {
                validateBarcode(input, self, this)
            })
        } catch (ignored: SdkLoginException) {
        }
    }

    fun startP2pTransfer(
        activity: Activity,
        input: SSWalletTransferModelVO,
        self: SSWalletSdkListener
    ) {
        try {
            pendingTask = executor.submit(Runnable {
                validateP2pTransfer(input, self, activity, this)
            })
        } catch (ignored: SdkLoginException) {
        }
    }

    private fun notifyBarcodeProcessed(
        input: SSWalletTransferModelVO,
        self: SSWalletSdkWalletTransferListener
    ) {
        try {
            SharedHandler.runOnUiThread(Runnable { notifyBarcodeListener(self, input) })
        } catch (ignored: SdkLoginException) {
        }
    }

    fun cancelPendingTask() {
        SdkRuntime.logHandler?.verbose(StringDecoder.copyValueOf("", 59))
        if (pendingTask != null) {
            pendingTask!!.cancel(true)
        }
        releaseResources()
    }

    private fun releaseResources() {
    }

    fun reportError(error: SSError?, self: SSWalletSdkListener) {
        try {
            if (SdkRuntime.logHandler?.isErrorEnabled() == true) {
                SdkRuntime.logHandler?.error(
                    ErrorMessageFormatter.ParameterLoader.formatError(error!!.code, error.message)
                )
            }
            SharedHandler.runOnUiThread(Runnable { notifyErrorListener(self, error) })
        } catch (ignored: SdkLoginException) {
        }
    }

    fun notifyResponse(input: SSResponseVO, self: SSWalletSdkListener) {
        try {
            SharedHandler.runOnUiThread(Runnable { notifyResponseListener(self, input) })
        } catch (ignored: SdkLoginException) {
        }
    }

    private fun handleQrCode(qrCode: String?): Boolean {
        try {
            val dto = ConsumerQrHelper.getInstance().parseConsumerQr(qrCode)
            if (dto != null) {
                val reservedTemplates = dto.ssReservedDynamicTemplateMap?.get(StringDecoder.copyValueOf("", 53))
                if (reservedTemplates != null && !reservedTemplates.isEmpty()) {
                    for (dynamicTemplate in dto.ssReservedDynamicTemplateMap?.get(StringDecoder.copyValueOf("", 45))!!) {
                        if (dynamicTemplate.id.equals(
                                ConsumerQRDynamicTemplate.WALLET_ID.fieldId,
                                ignoreCase = true
                            )
                        ) {
                            walletId = dynamicTemplate.content
                        }
                        if (dynamicTemplate.id.equals(
                                ConsumerQRDynamicTemplate.WALLET_USER_NAME.fieldId,
                                ignoreCase = true
                            )
                        ) {
                            fullName = dynamicTemplate.content
                        }
                        if (dynamicTemplate.id.equals(
                                ConsumerQRDynamicTemplate.WALLET_USER_MOBILENO.fieldId,
                                ignoreCase = true
                            )
                        ) {
                            mobileNo = dynamicTemplate.content
                        }
                    }
                    return true
                }
            }
        } catch (exception: QRParseException) {
            WalletCoreInitializer.logHandler?.debug(EMPTY_FALLBACK + exception)
        }
        return false
    }

    private fun isNumeric(value: String?): Boolean {
        return try {
            value!!.toLong()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    private fun notifyErrorListener(self: SSWalletSdkListener, error: SSError?) {
        try {
            self.onError(error)
        } catch (ignored: SdkLoginException) {
        }
    }

    private fun notifyResponseListener(self: SSWalletSdkListener, input: SSResponseVO) {
        try {
            self.onResponseCompleted(input)
        } catch (ignored: SdkLoginException) {
        }
    }

    private fun notifyBarcodeListener(
        self: SSWalletSdkWalletTransferListener,
        input: SSWalletTransferModelVO
    ) {
        try {
            self.onBarcodeDataProcessed(input)
        } catch (ignored: SdkLoginException) {
        }
    }
}

package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardAccountType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.WalletUserStatusType
import my.com.elnefen.SSMobileWalletCore.internal.CoreService.CoreServiceType
import my.com.elnefen.SSMobileWalletCore.service.dao.AutoPayDetailsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.AutoPayModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WithdrawalModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LoginModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2 {

    companion object {
        private var instance: WalletRequestHandler2? = null

        fun setInstance(handler: WalletRequestHandler2?) {
            instance = handler
        }
    }

    private var walletCards: ArrayList<WalletCardDAO>? = null

    private var topUpModel: TopUpModelDAO? = null

    private var preAuthModel: PreAuthModelDAO? = null

    private var withdrawalModel: WithdrawalModelDAO? = null

    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null


    private fun terminateWalletUser(serviceType: CoreServiceType, requestObject: Any?): Any? {
        try {
            val messageIn: MessageDAO = (requestObject as BaseDAO).messageObject as MessageDAO

            val requestModel: LoginModelDAO =
                messageIn?.requestModel as LoginModelDAO

            val messageOut = MessageDAO()

            val resultModel = LoginModelDAO()
            resultModel.walletUserStatus = WalletUserStatusType.WalletUserStatusTypeTerminated.id

            messageOut.walletId = messageIn?.walletId
            messageOut.responseModel = resultModel

            return messageOut

        } catch (failure: ProcessingFailure) {

        }
        return null
    }

    @Throws(SSError::class)
    private fun createWalletCard(serviceType: CoreServiceType, requestObject: Any?): Any? {
        try {
            val messageIn: MessageDAO = (requestObject as BaseDAO).messageObject as MessageDAO

            val requestModel: WalletCardModelDAO = messageIn?.requestModel as WalletCardModelDAO

            val messageOut: MessageDAO = MessageDAO()
            val selectedWalletCard: WalletCardDAO = WalletCardDAO()

            val responseModel: WalletCardModelDAO = WalletCardModelDAO()

            // The new card id follows the id of the last stored card
            val lastCardId: String = walletCards!![walletCards!!.size - 1].cardId!!
            val cardId: String = (lastCardId.toInt() + 1).toString()

            val walletCard: WalletCardDAO = WalletCardDAO()
            walletCard.cardId = cardId
            walletCard.cardName = "" + cardId
            walletCard.cardHolderName = "" + cardId
            walletCard.cardNumber = "" + cardId
            walletCard.expiryDate = StringDecoder.copyValueOf("", 47)
            walletCard.cvv = StringDecoder.copyValueOf("", 70)
            walletCard.creditLimit = StringDecoder.copyValueOf("", 86)
            walletCard.cardBalance = ""
            walletCard.cardAccountTypeId = CardAccountType.CardAccountTypeEMoney.id
            walletCard.cardTypeId = CardType.CardTypeVisa.id
            walletCard.isPrimaryCard = false
            walletCard.profileId = StringDecoder.copyValueOf("", 66)
            walletCard.cardStatusTypeId = CardStatusType.CardStatusTypeActive.id
            walletCard.cardImgLargeUrl = StringDecoder.copyValueOf("", 90)
            walletCard.cardImgSmallUrl = StringDecoder.copyValueOf("", 80)
            walletCard.cardImgVerticalUrl = StringDecoder.copyValueOf("", 77)
            walletCard.cardImgThumbnailUrl = StringDecoder.copyValueOf("", 48)
            walletCard.walletAccountNo = randomInRange(0, 10000).toString()

            walletCard.walletAccountStatusTypeId = CardStatusType.CardStatusTypeActive.id
            walletCard.isPaywaveEnabled = true
            walletCards?.add(walletCard)

            selectedWalletCard.cardId = cardId
            selectedWalletCard.creditLimit = walletCard.creditLimit
            selectedWalletCard.expiryDate = walletCard.expiryDate
            selectedWalletCard.cvv = walletCard.cvv
            selectedWalletCard.cardNumber = walletCard.cardNumber
            selectedWalletCard.cardName = walletCard.cardName
            selectedWalletCard.cardImgSmallUrl = walletCard.cardImgSmallUrl
            selectedWalletCard.walletAccountNo = walletCard.walletAccountNo
            selectedWalletCard.walletAccountStatusTypeId = walletCard.walletAccountStatusTypeId
            selectedWalletCard.isPaywaveEnabled = walletCard.isPaywaveEnabled

            selectedWalletCard.cardStatusTypeId = CardStatusType.CardStatusTypeActive.id
            responseModel?.supplementWalletId = requestModel?.supplementWalletId
            responseModel?.selectedWalletCard = selectedWalletCard

            messageOut.responseModel = responseModel

            return messageOut

        } catch (failure: ProcessingFailure) {

        }
        return null
    }

    @Throws(SSError::class)
    private fun selectWalletCard(serviceType: CoreServiceType, requestObject: Any?): Any? {
        try {
            val messageIn: MessageDAO = (requestObject as BaseDAO).messageObject as MessageDAO

            val requestModel: WalletCardModelDAO = messageIn?.requestModel as WalletCardModelDAO

            val messageOut: MessageDAO = MessageDAO()
            val selectedWalletCard: WalletCardDAO = WalletCardDAO()

            val responseModel: WalletCardModelDAO = WalletCardModelDAO()

            // Without a card id a new card is created, otherwise the stored card is looked up
            if (null == requestModel.selectedWalletCard!!.cardId) {
                val lastCardId: String = walletCards!![walletCards!!.size - 1].cardId!!
                val cardId: String = (lastCardId.toInt() + 1).toString()

                val walletCard: WalletCardDAO = WalletCardDAO()
                walletCard.cardId = cardId
                walletCard.cardName = "" + cardId
                walletCard.cardHolderName = "" + cardId
                walletCard.cardNumber = "" + cardId
                walletCard.expiryDate = StringDecoder.copyValueOf("", 116)
                walletCard.cvv = StringDecoder.copyValueOf("", 108)
                walletCard.creditLimit = StringDecoder.copyValueOf("", 92)
                walletCard.cardBalance = ""
                walletCard.cardAccountTypeId = CardAccountType.CardAccountTypeEMoney.id
                walletCard.cardTypeId = CardType.CardTypeVisa.id
                walletCard.isPrimaryCard = false
                walletCard.profileId = StringDecoder.copyValueOf("", 21)
                walletCard.cardStatusTypeId = CardStatusType.CardStatusTypeActive.id
                walletCard.cardImgLargeUrl = StringDecoder.copyValueOf("", 117)
                walletCard.cardImgSmallUrl = StringDecoder.copyValueOf("", 31)
                walletCard.cardImgVerticalUrl = StringDecoder.copyValueOf("", 88)
                walletCard.cardImgThumbnailUrl = StringDecoder.copyValueOf("", 38)
                walletCard.walletAccountNo = randomInRange(0, 10000).toString()

                walletCard.walletAccountStatusTypeId =
                    CardStatusType.CardStatusTypeActive.id
                walletCard.isPaywaveEnabled = true

                walletCards!!.add(walletCard)
                selectedWalletCard.cardId = cardId
                selectedWalletCard.creditLimit = walletCard.creditLimit
                selectedWalletCard.expiryDate = walletCard.expiryDate
                selectedWalletCard.cvv = walletCard.cvv
                selectedWalletCard.cardNumber = walletCard.cardNumber
                selectedWalletCard.cardName = walletCard.cardName
                selectedWalletCard.cardImgSmallUrl = walletCard.cardImgSmallUrl
                selectedWalletCard.walletAccountNo = walletCard.walletAccountNo
                selectedWalletCard.walletAccountStatusTypeId = walletCard.walletAccountStatusTypeId
                selectedWalletCard.isPaywaveEnabled = walletCard.isPaywaveEnabled

            } else {
                selectedWalletCard.cardId = requestModel.selectedWalletCard!!.cardId
                for (i in walletCards!!) {
                    if (i?.cardId.equals(requestModel?.selectedWalletCard?.cardId, true)) {
                        selectedWalletCard?.creditLimit = i.creditLimit
                        selectedWalletCard?.expiryDate = i.expiryDate
                        selectedWalletCard?.cvv = i.cvv
                        selectedWalletCard.cardNumber = i.cardNumber
                        selectedWalletCard.cardName = i.cardName
                        selectedWalletCard.cardImgSmallUrl = i.cardImgSmallUrl
                        selectedWalletCard?.isPaywaveEnabled = true

                        i?.cardStatusTypeId = CardStatusType.CardStatusTypeActive.id
                        break
                    }
                }
            }

            selectedWalletCard.cardStatusTypeId = CardStatusType.CardStatusTypeActive.id
            responseModel?.selectedWalletCard = selectedWalletCard

            messageOut.responseModel = responseModel

            return messageOut

        } catch (failure: ProcessingFailure) {

        }
        return null
    }

    @Throws(SSError::class)
    private fun buildAutoPayDetails(serviceType: CoreServiceType, requestObject: Any?): Any? {
        val messageIn: MessageDAO = (requestObject as BaseDAO).messageObject as MessageDAO

        val requestModel: AutoPayModelDAO = messageIn.requestModel as AutoPayModelDAO

        val messageOut: MessageDAO = MessageDAO()

        val responseModel: AutoPayModelDAO = AutoPayModelDAO()
        val autoPayDetails: AutoPayDetailsDAO = AutoPayDetailsDAO()

        // Only the enrollment id of the requested auto pay details is echoed back
        if (null != requestModel.autoPayDetails) {
            autoPayDetails.enrollmentId = requestModel?.autoPayDetails?.enrollmentId
            responseModel.autoPayDetails = autoPayDetails
        }

        messageOut.responseModel = responseModel

        return messageOut
    }

}

package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseMessageDAO
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.FavouriteDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProxyDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TopUpDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletProfileDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DuitNowTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TransactionHistoryModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OtpModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import java.util.ArrayList
import java.util.HashMap

internal class WalletRequestHandler {

    private lateinit var banks: List<BankDAO>
    private var transferDetails: List<TransferDetailDAO>? = null
    private var proxies: List<ProxyDAO>? = null
    private var topUpModel: TopUpModelDAO? = null
    private var walletCards2: ArrayList<WalletCardDAO>? = null
    private var walletCard: WalletCardDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var userSession: UserSessionCreatedDataDAO? = null
    private lateinit var currencyCode: String
    private lateinit var countryCode: String
    private var btnAddCard: Boolean = false
    private val transactionsByCard: HashMap<String, List<TransactionDAO>> = HashMap()
    private var favourites: List<FavouriteDetailDAO>? = null

    private fun buildDeviceBindMessage(type: CoreService.CoreServiceType, data: Any?): BaseMessageDAO? {
        return try {
            val requestDao: SpendingModelDAO =
                ((data as BaseDAO).messageObject as MessageDAO).requestModel as SpendingModelDAO

            val cards = mutableListOf<TransactionCardDAO>()
            val trxList = mutableListOf<TransactionDAO>()
            val card = TransactionCardDAO().apply {
                walletCardId = requestDao.selectedWalletCard!!.cardId
            }

            // keep only the card's transactions whose trace number matches the request
            if (transactionsByCard[requestDao.selectedWalletCard!!.cardId] != null) {
                for (trx in transactionsByCard[requestDao.selectedWalletCard!!.cardId]!!) {
                    if ((trx.spendingDetail != null) && trx.spendingDetail!!.traceNo.equals(
                            requestDao.spendingDetail!!.traceNo,
                            ignoreCase = true
                        )
                    ) trxList.add(trx)
                }
            }

            card.transactionList = trxList
            cards.add(card)

            val responseDao = TransactionHistoryModelDAO().apply {
                transactionCardList = cards
            }

            MessageDAO().apply { responseModel = responseDao }
        } catch (e: ProcessingFailure) {
            null
        }
    }

    private fun buildBankList(type: CoreService.CoreServiceType, data: Any?): BaseMessageDAO? {
        return try {
            val response = MessageDAO()
            val requestDao: DuitNowTransferModelDAO =
                ((data as BaseDAO).messageObject as MessageDAO).requestModel as DuitNowTransferModelDAO
            val model = DuitNowTransferModelDAO()
            model.bankList = banks
            response.responseModel = model
            response
        } catch (e: ProcessingFailure) {
            null
        }
    }

    private fun buildCheckoutMessage(type: CoreService.CoreServiceType, data: Any?): BaseMessageDAO? {
        return try {
            val requestDao: OtpModelDAO =
                ((data as BaseDAO).messageObject as MessageDAO).requestModel as OtpModelDAO
            val resp = MessageDAO()
            val checkout = OtpModelDAO()
            checkout.otp = OtpDAO().apply {
                otpMobileNo = StringDecoder.copyValueOf("", 77)
                otpMobileNoCountryCode = countryCode
            }
            checkout.transactionRequestId = requestDao.transactionRequestId
            resp.walletId = getCurrentMobileNo()
            resp.responseModel = checkout
            resp
        } catch (e: ProcessingFailure) {
            null
        }
    }

    private fun buildFavouriteList(type: CoreService.CoreServiceType, data: Any?): BaseMessageDAO? {
        return try {
            val msg = MessageDAO()
            val req: DuitNowTransferModelDAO = ((data as BaseDAO).messageObject as MessageDAO).requestModel as DuitNowTransferModelDAO
            val model = DuitNowTransferModelDAO()
            model.favouriteList = favourites
            model.recentList = transferDetails
            msg.responseModel = model
            msg
        } catch (e: ProcessingFailure) {
            null
        }
    }

    private fun buildCardResponse(type: CoreService.CoreServiceType, data: Any?): BaseMessageDAO? {
        val request: OtpModelDAO = ((data as BaseDAO).messageObject as MessageDAO).requestModel as OtpModelDAO
        val message = MessageDAO()
        val responseModel = OtpModelDAO()
        if (walletCard != null) {
            val userProfile: WalletProfileDAO = userSession!!.userProfile!!.walletProfileList!![0]
            // an unverified personal profile becomes verified once its eKYC status is verified
            if ((userProfile.profileTypeId == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified.id) && (
                userSession!!.userProfile!!.ekycStatusId?.equals(SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusVerified.id) ?: false)
            ) {
                val pf = SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalVerified;
                userProfile.profileTypeId = pf.id
                userSession!!.appFeatureConfig!!.walletConfig!!.userPermissionFeatureConfig = buildPermissionConfig(pf)
                userSession!!.appFeatureConfig!!.walletConfig!!.emoneyMaxAmt = StringDecoder.copyValueOf("", 68)
            }
            walletCards2!!.add(walletCard!!)
            walletCard = null
        } else {
            if (topUpModel != null) {
                val requestDto = TopUpModelDAO()
                val card = findWalletCard(topUpModel!!.selectedWalletCard!!.cardId)
                adjustCardBalance(topUpModel!!.selectedWalletCard!!.cardId, topUpModel!!.topUpDetail!!.amount, true)
                if (card != null) {
                    val cardCopy = WalletCardDAO().apply {
                        cardId = card.cardId
                        cardBalance = card.cardBalance
                    }
                    responseModel.selectedWalletCard = cardCopy

                    val t2 = TopUpDetailDAO().apply {
                        channelTypeId = topUpModel!!.topUpDetail!!.channelTypeId
                        amount = topUpModel!!.topUpDetail!!.amount
                        topUpMethod = topUpModel!!.topUpDetail!!.topUpMethod
                    }
                    responseModel.topUpDetaill = t2
                    requestDto.selectedWalletCard = cardCopy
                    TopUpDetailDAO()
                    requestDto.topUpDetail = t2.apply {
                        currencyCode = this@WalletRequestHandler.currencyCode
                        processingFee = topUpModel!!.topUpDetail!!.processingFee
                        bindCardRequestFailed = false
                    }
                    requestDto.status = StatusDAO().apply {
                        code = SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id
                        this.message = SSMobileWalletCoreEnumType.TransactionStatusType.fromId(SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id).toString()
                    }
                }
                responseModel.transactionId = generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeTopUp)
            }
            responseModel.status = StatusDAO().apply {
                code = SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id
                this.message = SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.toString()
            }
        }
        message.walletId = getCurrentMobileNo()
        message.responseModel = responseModel
        return message
    }

}

package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseServiceErrorDAO
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.CouponDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.DiscountDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletProfileDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WithdrawalModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2(
    private val channelName: String,
    private val currencyCode: String,
    private val maxRetries: Int
) {
    private var preAuthModel: PreAuthModelDAO? = null
    private var withdrawalModel: WithdrawalModelDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var userSession: UserSessionCreatedDataDAO? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = arrayListOf()


    private fun buildRegistrationMessage(endpoint: ServiceEndpoint, wrappedRequest: Any?): Any {

        val messageDAO = wrappedRequest as BaseDAO
            val requestMessageDAO = messageDAO.messageObject as MessageDAO
            val baseModelDAO = requestMessageDAO.requestModel as BaseModelDAO
            val requestModelDAO = baseModelDAO as UpdateProfileModelDAO
            val walletProfileDAO = arrayListOf<WalletProfileDAO>()
            walletProfileDAO.add(WalletProfileDAO())

            val responseModelDAO = UpdateProfileModelDAO()
            responseModelDAO.isRefreshAll = requestModelDAO.isRefreshAll

            if (responseModelDAO.isRefreshAll == true) {
                try {
                    userSession!!.userProfile = SessionStore.getInstance().userProfile
                    responseModelDAO.userProfile = userSession!!.userProfile
                } catch (e: SSError) {
                }

            } else {
                val requestUserProfile = requestModelDAO.userProfile
                val responseUserProfile = UserProfileDAO()
                responseUserProfile.profilePicture = requestUserProfile?.profilePicture
                responseUserProfile.nickName = requestUserProfile?.nickName
                responseUserProfile.genderTypeId = requestUserProfile?.genderTypeId ?: SSMobileWalletCoreEnumType.GenderType.GenderTypeUnknown.id
                responseUserProfile.email = requestUserProfile?.email
                responseUserProfile.residentialAddressObj = requestUserProfile?.residentialAddressObj
                responseUserProfile.nationalityCountryCode = requestUserProfile?.nationalityCountryCode
                responseUserProfile.fullName = requestUserProfile?.fullName
                responseUserProfile.dateOfBirth = requestUserProfile?.dateOfBirth

                val walletProfileDAOListResult = requestUserProfile?.walletProfileList?.map { item ->
                    val result = WalletProfileDAO()
                    result.profileId = item.profileId
                    result.profileName = item.profileName
                    result.email = item.email
                    result.addressObj = item.addressObj
                    result.upgradingProfileTypeId = maxRetries
                    if (!StringFormatUtil.isEmptyString(requestUserProfile.fullName)
                        && !StringFormatUtil.isEmptyString(requestUserProfile.identificationNo)
                        && !StringFormatUtil.isEmptyString(requestUserProfile.dateOfBirth)
                        && !StringFormatUtil.isEmptyString(requestUserProfile.identificationIssuedDate)) {
                        responseUserProfile.ekycStatusId = SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusPending.id
                        responseUserProfile.profileTypeId = SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified.id
                    }

                    result
                }?.toMutableList()

                responseUserProfile.walletProfileList = walletProfileDAOListResult

                responseModelDAO.userProfile = responseUserProfile
            }

            val responseMessageDAO = MessageDAO()
            responseMessageDAO.responseModel = responseModelDAO
            return responseMessageDAO
    }

    @Throws(SSError::class)
    private fun buildMerchantSearchMessage(
        endpoint: ServiceEndpoint,
        wrappedRequest: Any?
    ): Any {
        val messageDAO = wrappedRequest as BaseDAO
        val requestMessageDAO = messageDAO.messageObject as MessageDAO
        val baseModelDAO = requestMessageDAO.requestModel as BaseModelDAO
        val requestModelDAO = baseModelDAO as SpendingModelDAO
        val responseMessageDAO = MessageDAO()
        var responseModelDAO = SpendingModelDAO()

        val selectedWalletCard = findWalletCard(requestModelDAO.selectedWalletCard?.cardId)
        if ((requestModelDAO.spendingDetail?.amount?.toLong()
                ?: 0L) > (selectedWalletCard?.cardBalance?.toLong() ?: 0L)
        ) {
            responseMessageDAO.error = BaseServiceErrorDAO()
            responseMessageDAO.error.code = StringDecoder.copyValueOf("", 88)
            responseMessageDAO.error.message = StringDecoder.copyValueOf("", 94)
        } else {
            val newCardBalance =
                (selectedWalletCard?.cardBalance?.toLong()
                    ?: 0L) - (requestModelDAO.spendingDetail?.amount?.toLong() ?: 0L)
            selectedWalletCard?.cardBalance = newCardBalance.toString()
            responseModelDAO.selectedWalletCard = WalletCardDAO().also {
                it.cardId = requestModelDAO.selectedWalletCard?.cardId
                it.cardName = selectedWalletCard?.cardName
                it.cardBalance = newCardBalance.toString()
                it.frozenBalance = StringDecoder.copyValueOf("", 33)

            }
            responseModelDAO.spendingDetail = SpendingDetailDAO().also {
                it.channelTypeId =
                    requestModelDAO.spendingDetail?.channelTypeId ?: -1
                it.amount = requestModelDAO.spendingDetail?.amount
                it.mid = requestModelDAO.spendingDetail?.mid
                it.traceNo = requestModelDAO.spendingDetail?.traceNo

                val merchant = findMerchantById(it.mid)
                it.merchantName = merchant?.shopName
                it.trxRefNo = requestModelDAO.spendingDetail?.trxRefNo

                // Pay Bill
                if (requestModelDAO.spendingDetail?.billPaymentDetail != null) {
                    val billPaymentDetailResult: BillPaymentDetailDAO
                    if (requestModelDAO.spendingDetail?.billPaymentDetail?.billPaymentMethod == SSMobileWalletCoreEnumType.BillPaymentMethod.billPaymentMethodWebView.id) {
                        billPaymentDetailResult = buildMobileTopupDetail(SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id)
                        billPaymentDetailResult.billerName = requestModelDAO.spendingDetail?.billPaymentDetail?.productCode
                        billPaymentDetailResult.productCode = requestModelDAO.spendingDetail?.billPaymentDetail?.productCode
                    } else {
                        billPaymentDetailResult = BillPaymentDetailDAO()
                        billPaymentDetailResult.billerName =
                            requestModelDAO.spendingDetail?.billPaymentDetail?.productCode
                        billPaymentDetailResult.productCode =
                            requestModelDAO.spendingDetail?.billPaymentDetail?.productCode
                        billPaymentDetailResult.billPaymentInputFieldList =
                            requestModelDAO.spendingDetail?.billPaymentDetail?.billPaymentInputFieldList
                        billPaymentDetailResult.billPaymentMethod =
                            SSMobileWalletCoreEnumType.BillPaymentMethod.billPaymentMethodDefault.id
                        billPaymentDetailResult.billTransactionId = StringDecoder.copyValueOf("", 43)
                        billPaymentDetailResult.providerName =
                            requestModelDAO.spendingDetail?.billPaymentDetail?.productCode
                        billPaymentDetailResult.serviceName =
                            requestModelDAO.spendingDetail?.billPaymentDetail?.productCode
                        billPaymentDetailResult.amount =
                            requestModelDAO.spendingDetail?.billPaymentDetail?.amount
                        if (requestModelDAO.spendingDetail?.billPaymentDetail?.isFavouriteBiller == true) {
                            billPaymentDetails?.add(billPaymentDetailResult)
                        }
                    }
                    it.billPaymentDetail = billPaymentDetailResult
                } else {
                    var merchantName: String? = null
                    if (findMerchantById(requestModelDAO.spendingDetail?.mid) != null) {
                        val merchantDAOResult = findMerchantById(requestModelDAO.spendingDetail?.mid)
                        merchantName = merchantDAOResult?.shopName
                    } else {
                        merchantName = requestModelDAO.spendingDetail?.merchantName
                    }
                    // Without a bill payment the updated request model becomes the response model
                    responseModelDAO = requestModelDAO
                    responseModelDAO.selectedWalletCard?.cardBalance =
                        selectedWalletCard?.cardBalance
                    responseModelDAO.spendingDetail?.merchantName = merchantName

                }

            }

            responseModelDAO.status = StatusDAO().also {
                it.code = SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id
                it.message = StringDecoder.copyValueOf("", 98)

            }

            if (requestModelDAO.couponDetail != null) {
                responseModelDAO.couponDetail = CouponDetailDAO().also {
                    it.couponNo = requestModelDAO.couponDetail?.couponNo
                    it.couponName = requestModelDAO.couponDetail?.couponName
                    it.couponCode = "" + randomInRange(1, 1999999)

                    it.discountDetail = DiscountDetailDAO().also {
                        it.couponType = SSMobileWalletCoreEnumType.CouponType.DiscountTypeAmount.id
                        it.couponValue = randomInRange(1, 99).toString()
                        it.discountAmount = StringDecoder.copyValueOf("", 121)
                        it.amount = StringDecoder.copyValueOf("", 29)
                        it.netAmount = ((it.amount ?: "").toInt() - 50).toString()
                        it.roundingAdjustment = StringDecoder.copyValueOf("", 52)
                        it.currencyCode = this.currencyCode
                    }

                }
            }

            val transaction = createSpendingTransaction(responseModelDAO)
            responseModelDAO.spendingDetail?.approvalCode = transaction.spendingDetail?.approvalCode

            responseModelDAO.transactionId = transaction.transactionId

        }

        responseMessageDAO.responseModel = responseModelDAO

        return responseMessageDAO
    }

}

package my.com.elnefen.SSMobileWalletCore.internal

import java.security.SecureRandom
import java.util.ArrayList
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.BindCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WithdrawalModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantGroupDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.MerchantModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.SyncDataModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2 {
    private var userSession: UserSessionCreatedDataDAO? = null

    private var flag: Boolean = false
    private var topUpModel: TopUpModelDAO? = null
    private var withdrawalModel: WithdrawalModelDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var walletTransferModel: WalletTransferModelDAO? = null
    private var walletCard: WalletCardDAO? = null
    private var otp: OtpDAO? = null
    private var merchantDetails2: ArrayList<MerchantDetailDAO>? = null
    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var ekycRetryCounter: Int = 0

    private lateinit var loginMode: SSMobileWalletCoreEnumType.LoginMode

    @Throws(SSError::class)
    private fun buildAccountMessage(endpoint: CoreServiceRegistry.ServiceEndpoint, baseDAO: Any?): Any? {
        val messageDAO = (baseDAO as BaseDAO).messageObject as MessageDAO
        val merchantModelDAO = messageDAO.requestModel as MerchantModelDAO

        val requestMerchantDetailDAO = merchantModelDAO.merchantDetail
        var merchantDetailDAO: MerchantDetailDAO? = null
        for (merchantDetail in merchantDetails2!!) {
            if (merchantDetail.merchantId == requestMerchantDetailDAO!!.merchantId) {
                merchantDetailDAO = merchantDetail
            }
        }

        if (merchantDetailDAO == null) {
            merchantDetailDAO = buildMerchantDetail(1)
        }

        val responseMessageDAO = MessageDAO()
        val responseModelDAO = MerchantModelDAO()
        responseModelDAO.merchantDetail = merchantDetailDAO

        responseMessageDAO.responseModel = responseModelDAO
        return responseMessageDAO
    }

    private fun buildStatusMessage(endpoint: CoreServiceRegistry.ServiceEndpoint, baseDAO: Any?): Any? {
        val messageDAO = (baseDAO as BaseDAO).messageObject as MessageDAO
        val requestModelDAO = messageDAO.requestModel as BaseModelDAO

        val syncDataModelDAO = requestModelDAO as SyncDataModelDAO

        val responseMessageDAO = MessageDAO()
        val responseModelDAO = SyncDataModelDAO()
        responseModelDAO.walletId = syncDataModelDAO.walletId

        //Pull out the latest banners
        responseModelDAO.bannerList = loadNews(3)
        //Pull out the news and its landing URL
        responseModelDAO.newsDetailList = createNewsList(4)
        responseModelDAO.newsLandingUrl = StringDecoder.copyValueOf("", 24)

        //Pull out all the KYC details
        try {
            val userProfileDAO = UserProfileDAO()
            val uDAO = SessionStore.instance.userProfile

            if (uDAO != null) {
                userProfileDAO.eKYCStatusId = uDAO.eKYCStatusId
                userProfileDAO.eKYCValidityStatusId = uDAO.eKYCValidityStatusId
                userProfileDAO.riskProfileAssessmentStatusId = uDAO.riskProfileAssessmentStatusId
                userProfileDAO.riskProfileAssessmentRejectionReason = uDAO.riskProfileAssessmentRejectionReason
                userProfileDAO.dueDiligenceCheckList = uDAO.dueDiligenceCheckList
            }

            userProfileDAO.eKYCRetryCounter = ekycRetryCounter
            responseModelDAO.userProfile = userProfileDAO


        } catch (ex: Exception) {
            ex.fillInStackTrace()
        }

        responseMessageDAO.responseModel = responseModelDAO
        return responseMessageDAO
    }

    @Throws(SSError::class)
    private fun buildDeviceMessage(endpoint: CoreServiceRegistry.ServiceEndpoint, baseDAO: Any?): Any? {
        try {
            val messageDAO = (baseDAO as BaseDAO).messageObject as MessageDAO
            val requestModelDAO = messageDAO.requestModel as BaseModelDAO

            val merchantModelDAO = requestModelDAO as MerchantModelDAO

            val responseMessageDAO = MessageDAO()
            val responseModelDAO = MerchantModelDAO()
            responseModelDAO.itemsPerPage = merchantModelDAO.itemsPerPage
            responseModelDAO.pagingNo = merchantModelDAO.pagingNo
            responseModelDAO.isLoadMoreAvailable = merchantModelDAO.isLoadMoreAvailable
            responseModelDAO.filterList = merchantModelDAO.filterList
            responseModelDAO.searchText = merchantModelDAO.searchText

            val merchantGroupDAOArrayList = ArrayList<MerchantGroupDAO>()

            if (merchantGroups == null) {
                merchantGroups = ArrayList()
                // Fill the merchant group list on first use
                addMerchantGroups(responseModelDAO.itemsPerPage)
            }

            if (!StringFormatUtil.isEmptyString(merchantModelDAO.searchText)) {
                // Now search for the given group name
                for (merchantGroupDAO in merchantGroups!!) {
                    if (merchantGroupDAO.merchantGroupName!!.contains(merchantModelDAO.searchText!!)) {
                        val newMerchantGroupDAO = MerchantGroupDAO()

                        newMerchantGroupDAO.merchantGroupId = merchantGroupDAO.merchantGroupId
                        newMerchantGroupDAO.merchantGroupName = merchantGroupDAO.merchantGroupName
                        newMerchantGroupDAO.merchantGroupLogoUrl = merchantGroupDAO.merchantGroupLogoUrl

                        merchantGroupDAOArrayList.add(newMerchantGroupDAO)
                    }
                }
            } else {
                for (merchantGroupDAO in merchantGroups!!) {
                    val newMerchantGroupDAO = MerchantGroupDAO()

                    newMerchantGroupDAO.merchantGroupId = merchantGroupDAO.merchantGroupId
                    newMerchantGroupDAO.merchantGroupName = merchantGroupDAO.merchantGroupName
                    newMerchantGroupDAO.merchantGroupLogoUrl = merchantGroupDAO.merchantGroupLogoUrl

                    merchantGroupDAOArrayList.add(newMerchantGroupDAO)
                }
            }

            responseModelDAO.merchantGroupList = merchantGroupDAOArrayList

            responseMessageDAO.responseModel = responseModelDAO
            return responseMessageDAO
        } catch (ex: ProcessingFailure) {

        }

        return null
    }

    private fun buildAddressMessage(endpoint: CoreServiceRegistry.ServiceEndpoint, baseDAO: Any?): Any? {
        try {
            val messageDAO = (baseDAO as BaseDAO).messageObject as MessageDAO
            val requestModelDAO = messageDAO.requestModel as BaseModelDAO

            val bindCardModelDAO = requestModelDAO as BindCardModelDAO

            val statusDAO = StatusDAO()
            statusDAO.code = 123
            statusDAO.message = StringDecoder.copyValueOf("", 33)

            val otpDAO = OtpDAO()
            otpDAO.otpPacNo = String.format(StringDecoder.copyValueOf("", 68), 1 + SecureRandom().nextInt(9999))
            otpDAO.otpTypeId = SSMobileWalletCoreEnumType.OtpType.OtpTypeUnbindCard.id
            otpDAO.otpMobileNo = userSession!!.userProfile!!.mobileNo
            otpDAO.otpMobileNoCountryCode = userSession!!.userProfile!!.mobileNoCountryCode

            this.otp = otpDAO

            val responseModelDAO = BindCardModelDAO()
            responseModelDAO.selectedWalletCard = bindCardModelDAO.selectedWalletCard
            responseModelDAO.status = statusDAO
            responseModelDAO.otp = otpDAO
            val responseMessageDAO = MessageDAO()
            responseMessageDAO.responseModel = responseModelDAO

            walletCard = bindCardModelDAO.selectedWalletCard

            return responseMessageDAO
        } catch (ex: ProcessingFailure) {

        }

        return null
    }
}

package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.FavouriteDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferEventDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.IndustryDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantCategoryDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OccupationDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LoginModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.MerchantListModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OccupationModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

// Builds response messages from request data for profile, login, card and merchant requests.
class WalletRequestHandler2 {

    // --- In-memory state ---

    private var userSession: UserSessionCreatedDataDAO? = null
    private var walletCards: ArrayList<WalletCardDAO>? = null
    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null
    private var favourites: MutableList<FavouriteDetailDAO>? = null
    private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()

    private val allowQrPayment: Boolean
    private val referralCode: String
    private val authMode: PaymentCodeType

    private fun buildSecurityMessage(serviceType: CoreServiceDispatcher.CoreServiceType, input: Any?): Any {
        val messageDAO = MessageDAO()
        val currentWalletId = (((input as BaseDAO).messageObject as MessageDAO).requestModel as UpdateProfileModelDAO).walletId
        val currentPrimaryProfile = UserProfileDAO()
        val currentResponseModel = UpdateProfileModelDAO()
        val currentProfileSettings = ProfileSettingsDAO()
        currentProfileSettings.walletId = currentWalletId
        currentProfileSettings.walletAccountTypeId = SSMobileWalletCoreEnumType.WalletAccountType.WalletAccountTypePrincipal.id
        var currentFullName = StringDecoder.copyValueOf("", 91)
        var currentMobileNo = ""
        if (userSession!!.userProfile!!.fullName != null) {
            currentFullName = userSession!!.userProfile!!.fullName
        }
        if (userSession!!.userProfile!!.mobileNo != null) {
            currentMobileNo = userSession!!.userProfile!!.mobileNo
        }
        var currentEmail = StringDecoder.copyValueOf("", 36)
        if (userSession!!.userProfile!!.walletProfileList!![0].email != null) {
            currentEmail = userSession!!.userProfile!!.walletProfileList!![0].email
        }
        val profileBarcode = QrCodeSamples.generateBarcodeData(getCurrentMobileNo(), StringDecoder.copyValueOf("", 25), currentFullName, currentMobileNo, currentEmail)
        currentProfileSettings.profileBarcodeData = profileBarcode
        currentPrimaryProfile.profileSettings = currentProfileSettings
        currentResponseModel.userProfile = currentPrimaryProfile
        messageDAO.responseModel = currentResponseModel
        return messageDAO
    }

    private fun buildLockMessage(serviceType: CoreServiceDispatcher.CoreServiceType, input: Any?): Any {
        val lockRequestModel = ((input as BaseDAO).messageObject as MessageDAO).requestModel
        val updateCardModel = lockRequestModel as WalletCardModelDAO
        val messageDAO = MessageDAO()
        val currentResponseModel = WalletCardModelDAO()
        val currentWalletCard = WalletCardDAO()
        currentWalletCard.cardId = updateCardModel.selectedWalletCard!!.cardId
        currentWalletCard.isPrimaryCard = updateCardModel.selectedWalletCard!!.isPrimaryCard
        currentResponseModel.selectedWalletCard = currentWalletCard
        val walletCardIterator = this.walletCards!!.iterator()

        // Only the selected card stays marked as primary
        while (walletCardIterator.hasNext()) {
            val nextWalletCard = walletCardIterator.next()
            val walletCardDAO = nextWalletCard
            val primaryCard = walletCardDAO.cardId == updateCardModel.selectedWalletCard!!.cardId
            walletCardDAO.isPrimaryCard = primaryCard
        }

        messageDAO.responseModel = currentResponseModel
        return messageDAO
    }

    private fun buildLimitMessage(serviceType: CoreServiceDispatcher.CoreServiceType, input: Any?): Any {
        val requestModel = ((input as BaseDAO).messageObject as MessageDAO).requestModel
        val merchantCategoryRequestModel = requestModel as MerchantListModelDAO
        val messageDAO = MessageDAO()
        val currentResponseModel = MerchantListModelDAO()
        currentResponseModel.itemsPerPage = merchantCategoryRequestModel.itemsPerPage
        currentResponseModel.pagingNo = merchantCategoryRequestModel.pagingNo
        var currentPageMerchantCategoryList: MutableList<Any>? = ArrayList()
        val merchantCategories = ArrayList<MerchantCategoryDAO>()

        if (this.merchantCategories == null) {
            seedMerchantCategories()
        }

        for (merchantCategoryObject in this.merchantCategories!!) {
            val currentMerchantCategory = merchantCategoryObject as MerchantCategoryDAO
            val merchantCategoryClone = MerchantCategoryDAO()
            merchantCategoryClone.merchantCategoryId = currentMerchantCategory.merchantCategoryId
            merchantCategoryClone.merchantCategoryName = currentMerchantCategory.merchantCategoryName
            merchantCategories.add(merchantCategoryClone)
        }

        currentResponseModel.supportedMerchantCategoryList = merchantCategories

        messageDAO.responseModel = currentResponseModel
        return messageDAO
    }

    private fun buildVoucherMessage(serviceType: CoreServiceDispatcher.CoreServiceType, input: Any?): Any? {
        try {
            val requestModel = ((input as BaseDAO).messageObject as MessageDAO).requestModel
            val voucherModel = requestModel as UpdateProfileModelDAO
            val messageDAO = MessageDAO()
            val responseModel = UpdateProfileModelDAO()
            val userProfileDAO = UserProfileDAO()
            userProfileDAO.profileSettings = ProfileSettingsDAO()
            responseModel.userProfile = userProfileDAO
            messageDAO.responseModel = responseModel
            return messageDAO
        } catch (e: InternalProcessException) {
            return null
        }
    }

    private fun buildAccountLinkMessage(serviceType: CoreServiceDispatcher.CoreServiceType, input: Any?): Any? {
        try {
            val messageDAO = MessageDAO()
            val context = ContextProvider.getAppContext()
            if (context != null) {
                val occupations = ParameterLoader.getOccupations(context)
                    .map { p ->
                        OccupationDAO().also { it.occupationTypeId = p.paramId.toString(); it.occupationName = p.paramName }
                    }
                    as MutableList<OccupationDAO>

                val industries = ParameterLoader.getIndustries(context)
                    .map { p ->
                        IndustryDAO().also { it.industryTypeId = p.paramId.toString(); it.industryName = p.paramName }
                    }
                    as MutableList<IndustryDAO>

                val ret = OccupationModelDAO().apply {
                    this.occupationList = occupations
                    this.industryList = industries
                }
                messageDAO.responseModel = ret
            }
            return messageDAO
        } catch (e: InternalProcessException) {
            return null
        }
    }

    private fun buildRefundMessage(serviceType: CoreServiceDispatcher.CoreServiceType, input: Any?): Any? {
        try {
            val requestMessage = (input as BaseDAO).messageObject as MessageDAO
            val requestModel = requestMessage.requestModel
            val objects = requestModel as LoginModelDAO
            val messageDAO = MessageDAO()
            val currentResponseModel = LoginModelDAO()
            currentResponseModel.setCdcvmUpdated(true)
            messageDAO.walletId = requestMessage.walletId
            messageDAO.responseModel = currentResponseModel
            return messageDAO
        } catch (e: InternalProcessException) {
            return null
        }
    }
}

package my.com.elnefen.SSMobileWalletCore.internal

import java.util.ArrayList
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentInputFieldDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantCategoryDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantGroupDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.NewsDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2 {

    private var walletCards: ArrayList<WalletCardDAO>? = null

    private var topUpModel: TopUpModelDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var walletTransferModel: WalletTransferModelDAO? = null
    private var otp: OtpDAO? = null
    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null
    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null

    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var billPaymentsLoaded: Boolean = false

    private fun createWalletTransferDetails(): ArrayList<WalletTransferDetailDAO>? {
        try {
            val walletTransfer:ArrayList<WalletTransferDetailDAO>? = arrayListOf()
            var userProfileDAO = UserProfileDAO()
            var walletTransferDetailDAO = WalletTransferDetailDAO()
            var profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 83)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 58)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 4)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            userProfileDAO = UserProfileDAO()
            walletTransferDetailDAO = WalletTransferDetailDAO()
            profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 19)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 59)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 76)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            userProfileDAO = UserProfileDAO()
            walletTransferDetailDAO = WalletTransferDetailDAO()
            profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 38)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 57)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 65)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            userProfileDAO = UserProfileDAO()
            walletTransferDetailDAO = WalletTransferDetailDAO()
            profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 68)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 88)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 49)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            userProfileDAO = UserProfileDAO()
            walletTransferDetailDAO = WalletTransferDetailDAO()
            profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 117)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 19)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 94)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            userProfileDAO = UserProfileDAO()
            walletTransferDetailDAO = WalletTransferDetailDAO()
            profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 38)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 117)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 111)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            userProfileDAO = UserProfileDAO()
            walletTransferDetailDAO = WalletTransferDetailDAO()
            profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 27)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 108)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 106)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            userProfileDAO = UserProfileDAO()
            walletTransferDetailDAO = WalletTransferDetailDAO()
            profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 74)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 120)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 35)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            userProfileDAO = UserProfileDAO()
            walletTransferDetailDAO = WalletTransferDetailDAO()
            profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 125)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 105)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 30)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            userProfileDAO = UserProfileDAO()
            walletTransferDetailDAO = WalletTransferDetailDAO()
            profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 81)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 75)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 5)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            userProfileDAO = UserProfileDAO()
            walletTransferDetailDAO = WalletTransferDetailDAO()
            profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 28)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 64)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 8)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            return walletTransfer
        } catch (ex: ProcessingFailure) {
            return null
        }
    }

    fun disableHceForCard(cardId: String?) {
        for (walletCard in walletCards!!) {
            if (walletCard.cardId.equals(cardId, ignoreCase = true)) {
                walletCard.setHCEEnable(false)
                break
            }
        }
    }

    private fun createNewsList(numberOfItems: Int): kotlin.collections.List<NewsDetailDAO>? {
        try {
            val newsList: kotlin.collections.MutableList<NewsDetailDAO> = mutableListOf()
            var item = NewsDetailDAO()
            item.newsId = StringDecoder.copyValueOf("", 56)
            item.newsTitle = StringDecoder.copyValueOf("", 86)
            item.newsImageUrl = StringDecoder.copyValueOf("", 62)
            item.newsRoutingUrl = StringDecoder.copyValueOf("", 117)
            newsList.add(item)
            item = NewsDetailDAO()
            item.newsId = StringDecoder.copyValueOf("", 84)
            item.newsTitle = StringDecoder.copyValueOf("", 103)
            item.newsImageUrl = StringDecoder.copyValueOf("", 10)
            item.newsRoutingUrl = StringDecoder.copyValueOf("", 2)
            newsList.add(item)
            item = NewsDetailDAO()
            item.newsId = StringDecoder.copyValueOf("", 17)
            item.newsTitle = StringDecoder.copyValueOf("", 17)
            item.newsImageUrl = StringDecoder.copyValueOf("", 118)
            item.newsRoutingUrl = StringDecoder.copyValueOf("", 53)
            newsList.add(item)
            item = NewsDetailDAO()
            item.newsId = StringDecoder.copyValueOf("", 63)
            item.newsTitle = StringDecoder.copyValueOf("", 59)
            item.newsImageUrl = StringDecoder.copyValueOf("", 74)
            item.newsRoutingUrl = StringDecoder.copyValueOf("", 39)
            newsList.add(item)
            return newsList
        } catch (ex: ProcessingFailure) {
            return null
        }
    }

    // Built only once; billPaymentsLoaded keeps the list from being rebuilt.
    private fun getBillPaymentDetails(): kotlin.collections.List<BillPaymentDetailDAO>? {
        if (billPaymentDetails == null && !billPaymentsLoaded) {
            billPaymentDetails = ArrayList()
            val inputFieldBillPaymentFields: ArrayList<BillPaymentInputFieldDAO> = ArrayList()
            val fourFieldBillPaymentFields: ArrayList<BillPaymentInputFieldDAO> = ArrayList()
            val threeFieldBillPaymentFields: ArrayList<BillPaymentInputFieldDAO> = ArrayList()
            var billPaymentInputField = BillPaymentInputFieldDAO()
            billPaymentInputField.billPaymentFieldName = StringDecoder.copyValueOf("", 106)
            billPaymentInputField.billPaymentFieldValue = StringDecoder.copyValueOf("", 70)
            inputFieldBillPaymentFields.add(billPaymentInputField)
            billPaymentInputField = BillPaymentInputFieldDAO()
            billPaymentInputField.billPaymentFieldName = StringDecoder.copyValueOf("", 3)
            billPaymentInputField.billPaymentFieldValue = StringDecoder.copyValueOf("", 112)
            inputFieldBillPaymentFields.add(billPaymentInputField)
            billPaymentInputField = BillPaymentInputFieldDAO()
            billPaymentInputField.billPaymentFieldName = StringDecoder.copyValueOf("", 72)
            billPaymentInputField.billPaymentFieldValue = StringDecoder.copyValueOf("", 48)
            fourFieldBillPaymentFields.add(billPaymentInputField)
            billPaymentInputField = BillPaymentInputFieldDAO()
            billPaymentInputField.billPaymentFieldName = StringDecoder.copyValueOf("", 63)
            billPaymentInputField.billPaymentFieldValue = StringDecoder.copyValueOf("", 54)
            fourFieldBillPaymentFields.add(billPaymentInputField)
            billPaymentInputField = BillPaymentInputFieldDAO()
            billPaymentInputField.billPaymentFieldName = StringDecoder.copyValueOf("", 45)
            billPaymentInputField.billPaymentFieldValue = StringDecoder.copyValueOf("", 30)
            fourFieldBillPaymentFields.add(billPaymentInputField)
            billPaymentInputField = BillPaymentInputFieldDAO()
            billPaymentInputField.billPaymentFieldName = StringDecoder.copyValueOf("", 50)
            billPaymentInputField.billPaymentFieldValue = StringDecoder.copyValueOf("", 30)
            fourFieldBillPaymentFields.add(billPaymentInputField)
            billPaymentInputField = BillPaymentInputFieldDAO()
            billPaymentInputField.billPaymentFieldName = StringDecoder.copyValueOf("", 29)
            billPaymentInputField.billPaymentFieldValue = StringDecoder.copyValueOf("", 67)
            threeFieldBillPaymentFields.add(billPaymentInputField)
            billPaymentInputField = BillPaymentInputFieldDAO()
            billPaymentInputField.billPaymentFieldName = StringDecoder.copyValueOf("", 70)
            billPaymentInputField.billPaymentFieldValue = StringDecoder.copyValueOf("", 114)
            threeFieldBillPaymentFields.add(billPaymentInputField)
            billPaymentInputField = BillPaymentInputFieldDAO()
            billPaymentInputField.billPaymentFieldName = StringDecoder.copyValueOf("", 89)
            billPaymentInputField.billPaymentFieldValue = StringDecoder.copyValueOf("", 27)
            threeFieldBillPaymentFields.add(billPaymentInputField)
            var billPaymentDetail = BillPaymentDetailDAO()
            billPaymentDetail.productCode = StringDecoder.copyValueOf("", 65)
            billPaymentDetail.billPaymentInputFieldList = inputFieldBillPaymentFields
            billPaymentDetails!!.add(billPaymentDetail)
            billPaymentDetail = BillPaymentDetailDAO()
            billPaymentDetail.productCode = StringDecoder.copyValueOf("", 51)
            billPaymentDetail.billPaymentInputFieldList = inputFieldBillPaymentFields
            billPaymentDetails!!.add(billPaymentDetail)
            billPaymentDetail = BillPaymentDetailDAO()
            billPaymentDetail.productCode = StringDecoder.copyValueOf("", 77)
            billPaymentDetail.billPaymentInputFieldList = inputFieldBillPaymentFields
            billPaymentDetails!!.add(billPaymentDetail)
            billPaymentDetail = BillPaymentDetailDAO()
            billPaymentDetail.productCode = StringDecoder.copyValueOf("", 107)
            billPaymentDetail.billPaymentInputFieldList = threeFieldBillPaymentFields
            billPaymentDetails!!.add(billPaymentDetail)
            billPaymentDetail = BillPaymentDetailDAO()
            billPaymentDetail.productCode = StringDecoder.copyValueOf("", 107)
            billPaymentDetail.billPaymentInputFieldList = fourFieldBillPaymentFields
            billPaymentDetails!!.add(billPaymentDetail)
            billPaymentDetail = BillPaymentDetailDAO()
            billPaymentDetail.productCode = StringDecoder.copyValueOf("", 38)
            billPaymentDetail.billPaymentInputFieldList = fourFieldBillPaymentFields
            billPaymentDetails!!.add(billPaymentDetail)
            billPaymentDetail = BillPaymentDetailDAO()
            billPaymentDetail.productCode = StringDecoder.copyValueOf("", 60)
            billPaymentDetail.billPaymentInputFieldList = fourFieldBillPaymentFields
            billPaymentDetails!!.add(billPaymentDetail)
            billPaymentsLoaded = true
        }
        return billPaymentDetails
    }

    private fun findWalletCard(cardId: String?): WalletCardDAO? {
        loadWalletCards()
        for (walletCard in walletCards!!) {
            if (walletCard.cardId == cardId) {
                return walletCard
            }
        }
        if (LoggerHolder.getCoreLogger() != null && LoggerHolder.getCoreLogger()!!
                .isErrorEnabled) {
            LoggerHolder.getCoreLogger()!!.error(StringDecoder.copyValueOf("", 22))
        }
        return null
    }

    companion object {
        // Invokes the predicate; a processing failure counts as false.
        @JvmStatic
        private fun invokeBooleanSafely2(function: (Any?) -> Any?, value: Any?): Boolean {
            return try {
                function.invoke(value) as Boolean
            } catch (ex: ProcessingFailure) {
                false
            }
        }
    }
}

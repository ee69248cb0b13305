package my.com.elnefen.SSMobileWalletCore.internal

import java.security.SecureRandom
import java.util.HashMap

import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.FavouriteDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletAccountSettingsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AddressDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.NotificationDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ChangeMobileNumberModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ChangePasswordModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.RegisterModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileUtilEngine.exception.SSError

// Builds locally generated response messages for the change mobile number,
// register, change password and account settings requests.
class WalletRequestHandler2 {

    private var initialized= false
    private var merchantDetails: ArrayList<MerchantDetailDAO>?= null
    private var otp: OtpDAO?= null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO> ?= null
    private var favourites: List<FavouriteDetailDAO> ?= null
    private var notificationMap = HashMap<String, ArrayList<NotificationDAO>>()
    private val countryCode = ""

    private fun buildChangeMobileOtpResponse(serviceType: CoreServiceType, request: Any?): Any? = try {
        val dao = ((request as BaseDAO).messageObject as MessageDAO).requestModel as ChangeMobileNumberModelDAO
        val otpDao = OtpDAO()
        val pacNo = String.format(StringDecoder.copyValueOf("", 10), SecureRandom().nextInt(9999) + 1)
        with(otpDao) {
            otpPacNo = pacNo
            otpTypeId = SSMobileWalletCoreEnumType.OtpType.OtpTypeChangeMobileNo.id
            otpMobileNo = dao.newMobileNo
            otpMobileNoCountryCode = dao.newMobileNoCountryCode
            otp = otpDao
        }
        MessageDAO().also {
            it.responseModel = ChangeMobileNumberModelDAO().also { d ->
                d.otp = otpDao
            }
        }
    } catch (e: ProcessingFailure) {
        null
    }


    @Throws(SSError::class)
    private fun buildRegisterResponse(serviceType: CoreServiceType, request: Any?): Any? = try {
        val dao = (request as BaseDAO).messageObject as MessageDAO
        MessageDAO().also {
            it.responseModel = RegisterModelDAO().also { d ->
                d.userProfile = UserProfileDAO().also { p ->
                    p.address = AddressDAO().also { a ->
                        a.addressLine1= StringDecoder.copyValueOf("", 82)
                        a.postalCode= StringDecoder.copyValueOf("", 25)
                        a.city= StringDecoder.copyValueOf("", 68)
                        a.state= StringDecoder.copyValueOf("", 2)
                    }
                }.also { p ->
                    p.fullName = StringDecoder.copyValueOf("", 11)
                    p.nickName = StringDecoder.copyValueOf("", 119)
                    p.identificationNo = StringDecoder.copyValueOf("", 62)
                    p.dateOfBirth = StringDecoder.copyValueOf("", 22)
                    p.nationalityCountryCode = countryCode
                    p.email = StringDecoder.copyValueOf("", 33)
                    p.genderTypeId = SSMobileWalletCoreEnumType.GenderType.GenderTypeMale.id
                }
            }
        }
    } catch (e: ProcessingFailure) {
        null
    }

    private fun buildChangePasswordResponse(serviceType: CoreServiceType, request: Any?): Any {
        val dao = ((request as BaseDAO).messageObject as MessageDAO).requestModel as ChangePasswordModelDAO
        return MessageDAO().also {
            it.responseModel = ChangePasswordModelDAO().also { d ->
                d.isResetPassword = dao.isResetPassword
                d.setSwitchDevice(initialized)
                d.loginId = dao.loginId
                d.loginTypeId = dao.loginTypeId
            }.also { d ->
                if (!d.isResetPassword) {
                    it.walletId = getCurrentMobileNo()
                }
            }
        }
    }

    @Throws(SSError::class)
    private fun buildFeedbackMessage(serviceType: CoreServiceType, request: Any?): Any {
        val dao = ((request as BaseDAO).messageObject as MessageDAO).requestModel as WalletCardModelDAO
        return MessageDAO().also {
            val settings = dao.accountSettingsList
            // Sample limits cycle 1..3 by list position, scaled by the limit period
            settings?.forEachIndexed { i, obj ->
                val d = obj as WalletAccountSettingsDAO
                val j = i % 3 + 1
                when (d.accountSettingsTypeId) {
                    SSMobileWalletCoreEnumType.AccountSettingsType.MaxTransactionSpending.id -> d.apply {
                        currentLimit = "$j"
                        minAmountLimit = "${j}0000"
                        maxAmountLimit = "${j}00000"
                    }
                    SSMobileWalletCoreEnumType.AccountSettingsType.MaxContactlessTrxSpending.id -> d.apply {
                        currentLimit = "$j"
                        minAmountLimit = "${j}0000"
                        maxAmountLimit = "${j}00000"
                    }
                    SSMobileWalletCoreEnumType.AccountSettingsType.MaxDailySpending.id -> d.apply {
                        currentLimit = "$j"
                        minAmountLimit = "${j}00000"
                        maxAmountLimit = "${j}000000"
                    }
                    SSMobileWalletCoreEnumType.AccountSettingsType.MaxContactlessDailySpending.id -> d.apply {
                        currentLimit = "$j"
                        minAmountLimit = "${j}00000"
                        maxAmountLimit = "${j}000000"
                    }
                    SSMobileWalletCoreEnumType.AccountSettingsType.MaxMonthlySpending.id -> d.apply {
                        currentLimit = "$j"
                        minAmountLimit = "${j}000000"
                        maxAmountLimit = "${j}0000000"
                    }
                    SSMobileWalletCoreEnumType.AccountSettingsType.MaxContactlessMonthlySpending.id -> d.apply {
                        currentLimit = "$j"
                        minAmountLimit = "${j}000000"
                        maxAmountLimit = "${j}0000000"
                    }
                }
            }
            it.responseModel = WalletCardModelDAO().also { d ->
                d.accountSettingsList = dao.accountSettingsList
                d.selectedWalletCard = WalletCardDAO().also { c ->
                    c.walletAccountNo = dao.selectedWalletCard?.walletAccountNo
                }
            }
        }
    }
}

package my.com.elnefen.SSMobileWalletCore.internal

import java.util.Random
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.CardListDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProxyDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WithdrawalModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.FieldDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.FormDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.GeoLocationInfoDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.NotificationDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OperatingHoursDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.ParameterDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2 {

    private var withdrawalModel: WithdrawalModelDAO? = null
    private var walletTransferModel: WalletTransferModelDAO? = null
    private var walletCard: WalletCardDAO? = null
    private var userSessionCreatedData: UserSessionCreatedDataDAO? = null
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var secondaryMerchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var userProfiles: ArrayList<UserProfileDAO>? = null
    private var notificationMap: HashMap<String, ArrayList<NotificationDAO>> = HashMap()
    private var proxyList: List<ProxyDAO>? = null
    private val countryCode: String
    private val appVersion2: String

    // Builds a sample merchant from the merchant at the given index; even indexes are open.
    private fun buildMerchantDetail(index: Int): MerchantDetailDAO {
        val source = getMerchantDetail2(index)
        val merchant = MerchantDetailDAO()
        merchant.merchantId = "" + index
        merchant.merchantName = source.merchantName
        merchant.merchantSubtitle = source.merchantSubtitle
        merchant.merchantAddress = StringDecoder.copyValueOf("", 98)
        merchant.merchantImageUrl = source.merchantImageUrl
        merchant.merchantLogoUrl = source.merchantLogoUrl
        val parity = index % 2
        merchant.isOpenForOrder = parity == 0
        merchant.merchantAboutInfo = defaultLabel()
        merchant.merchantContactNo = StringDecoder.copyValueOf("", 104)
        merchant.operatingHoursList = ArrayList()
        for (day in 0 until 7) {
            val hours = OperatingHoursDetailDAO()
            hours.dayId = day
            hours.isOpenToday = parity == 0
            hours.isOpenAllDay = false
            if (hours.isOpenToday) {
                hours.periodList = buildPeriodDetails()
            } else {
                hours.periodList = ArrayList()
            }
            if (day == 1) {
                hours.isOpenToday = true
                hours.isOpenAllDay = true
            }
            if (day == 0 || day == 6) {
                hours.isOpenToday = false
            }
            merchant.operatingHoursList?.add(hours)
        }
        merchant.merchantUrlList = createSocialUrls()
        merchant.supported3rdPartyServiceList = ArrayList()
        merchant.supported3rdPartyServiceList?.add(
            ParameterDAO(
                0, StringDecoder.copyValueOf("", 98),
                StringDecoder.copyValueOf("", 111),
                StringDecoder.copyValueOf("", 95), StringDecoder.copyValueOf("", 66)
            )
        )
        merchant.supported3rdPartyServiceList?.add(
            ParameterDAO(
                1, StringDecoder.copyValueOf("", 26),
                StringDecoder.copyValueOf("", 77),
                StringDecoder.copyValueOf("", 98), StringDecoder.copyValueOf("", 100)
            )
        )
        val geoLocation = GeoLocationInfoDAO()
        geoLocation.latitude = StringDecoder.copyValueOf("", 102)
        geoLocation.longitude = StringDecoder.copyValueOf("", 122)
        merchant.geoLocation = geoLocation
        return merchant
    }

    private fun getRandomString(): String? {

        var randomStr : String? = null
        try {


            val strings = arrayOf(StringDecoder.copyValueOf("", 62), StringDecoder.copyValueOf("", 17), StringDecoder.copyValueOf("", 49), StringDecoder.copyValueOf("", 91), StringDecoder.copyValueOf("", 81), StringDecoder.copyValueOf("", 3), StringDecoder.copyValueOf("", 23), StringDecoder.copyValueOf("", 61))
            val random = Random()
            val index = random.nextInt(strings.size)
            randomStr = strings[index]
            return randomStr
        } catch (e: ProcessingFailure) {
            return null
        }
    }

    private fun getDefaultForms(): List<FormDAO>? {
        try {
            val forms: MutableList<FormDAO> = ArrayList<FormDAO>()
            val registration: MutableList<FieldDAO> = ArrayList<FieldDAO>()
            if (StringDecoder.copyValueOf("", 100).equals(countryCode, ignoreCase = true)) {
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNickName.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeFullName.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationTypeId.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationNo.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeDateOfBirth.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNationalityCountryCode.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeEmail.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityOptional.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeGender.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeAgreeTermAndConditions.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
            } else {
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNickName.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeFullName.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNoCountryCode.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatoryForAPI.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNo.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatoryForAPI.getId()
                    )
                )

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationTypeId.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationNo.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeDateOfBirth.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNationalityCountryCode.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeEmail.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeGender.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityOptional.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeAgreeTermAndConditions.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
                val isOptional =
                    (appVersion2.toBoolean())

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeResidentialAddress.getId(),
                        if (isOptional) SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId() else SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeDeliveryAddress.getId(),
                        if (isOptional) SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId() else SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
            }


            val registerForm = FormDAO()
            registerForm.formId = SSMobileWalletCoreEnumType.FormType.FormTypeRegisterContinue.getId()
            registerForm.fieldList = registration
            forms.add(registerForm)
            val forgetpassword: MutableList<FieldDAO> = ArrayList<FieldDAO>()
            if (StringDecoder.copyValueOf("", 117).equals(countryCode, ignoreCase = true)) {
                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNoCountryCode.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )
                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNo.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )

                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationTypeId.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )

                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationNo.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNationalityCountryCode.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeEmail.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
            } else {
                forgetpassword
                    .add(
                        FieldDAO(
                            SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNoCountryCode.getId(),
                            SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                        )
                    )
                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNo.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )

                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationTypeId.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )

                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationNo.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )
                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNationalityCountryCode.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )
                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeEmail.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )
            }

            val forgetpasswordForm = FormDAO()
            forgetpasswordForm.formId =
                SSMobileWalletCoreEnumType.FormType.FormTypeForgotPassword.getId()
            forgetpasswordForm.fieldList = forgetpassword
            forms.add(forgetpasswordForm)
            val editProfile: MutableList<FieldDAO> = ArrayList<FieldDAO>()
            if (StringDecoder.copyValueOf("", 99).equals(countryCode, ignoreCase = true)) {
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNickName.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )

                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeFullName.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )

                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationTypeId.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )

                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationNo.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNationalityCountryCode.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeDateOfBirth.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeResidentialAddress.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeEmail.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityOptional.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeGender.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
            } else {
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeFullName.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )

                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationTypeId.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )

                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationNo.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNationalityCountryCode.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeDateOfBirth.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNickName.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityOptional.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeGender.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityOptional.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeEmail.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityOptional.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeResidentialAddress.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityOptional.getId()
                    )
                )
            }
            val editprofileForm = FormDAO()
            editprofileForm.formId = SSMobileWalletCoreEnumType.FormType.FormTypeUpdateProfile.getId()
            editprofileForm.fieldList = editProfile
            forms.add(editprofileForm)
            return forms
        } catch (e: ProcessingFailure) {
            return null
        }
    }

    // Looks up a loaded merchant by its MID, ignoring case.
    private fun getMerchantDetail(MID: String): MerchantDetailDAO? {
        seedMerchants()
        for (item in merchantDetails!!) {
            if (item.mid.equals(MID, ignoreCase = true)) {
                return item
            }
        }

        return null
    }

    private fun getGCMCardList(): List<CardListDAO>? {
        try {
            val cardList: MutableList<CardListDAO> = ArrayList<CardListDAO>()
            val card = CardListDAO()
            card.serial = StringDecoder.copyValueOf("", 43)
            card.pinCode = StringDecoder.copyValueOf("", 38)

            card.expireDate = (java.lang.System.currentTimeMillis() + (60 * 10000)).toString()

            val card2 = CardListDAO()
            card2.serial = StringDecoder.copyValueOf("", 101)
            card2.pinCode = StringDecoder.copyValueOf("", 60)

            card2.expireDate = (java.lang.System.currentTimeMillis() + (60 * 10000)).toString()

            cardList.add(card)
            cardList.add(card2)
            return cardList
        } catch (e: ProcessingFailure) {
            return null
        }
    }


}

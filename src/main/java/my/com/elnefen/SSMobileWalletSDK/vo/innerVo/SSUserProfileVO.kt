/*
 * Holds a serializable snapshot of a user's profile: identity, eKYC state, contact details,
 * addresses, wallet profiles, settings and risk-assessment data. The no-argument constructor
 * leaves everything at defaults except the eKYC status. The other constructor copies values from a
 * UserProfileDAO, converting numeric ids into enums and wrapping nested DAO objects in their own
 * VO classes. When ConfigLoader reports ready, the first wallet profile then overrides the email
 * and eKYC fields.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo

import java.io.Serializable
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.EKYCStatus
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.EKYCValidityStatus
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.GenderType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.IdentificationType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.PurposeOfUsageType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType
import my.com.elnefen.SSMobileWalletCore.internal.ConfigLoader
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO

class SSUserProfileVO : Serializable {
    var fullName: String? = null
    var nickName: String? = null
    var identificationNo: String? = null
    var identificationImage: String? = null
    var identificationImageAlt: String? = null
    var identificationType: IdentificationType? = null
    var identificationIssuedDate: String? = null
    var ekycStatus: EKYCStatus? = null
    var ekycValidityStatus: EKYCValidityStatus? = null
    /**
     * Defaults to 0 and is overwritten only by the DAO constructor. It never holds null, unlike
     * the other eKYC fields.
     */
    var ekycRetryCounter: Int = 0
    var ekycReason: String? = null




    var nationalityCountryCode: String? = null
    var mobileNo: String? = null
    var mobileNoCountryCode: String? = null
    var email: String? = null
    var profilePicture: String? = null
    var referralCode: String? = null
    var isReferralRewardRedeemed: Boolean? = null  // flag for referral reward redeemed or not
    var genderType: GenderType? = null
    var dateOfBirth: String? = null
    var passportCountryCode: String? = null
    var passportExpiryDate: String? = null
    var deliveryAddress: SSAddressVO? = null
    var profileType: ProfileType? = null
    var residentialAddressObj: SSAddressVO? = null
    var address: SSAddressVO? = null
    var walletProfileList: MutableList<SSWalletProfileVO>? = null
    var biometricIdentification: SSBiometricIdentificationVO? = null
    var profileSettings: SSProfileSettingsVO? = null
    var recentTransactionDateTime: String? = null
    /**
     * Neither constructor sets this, so it stays false until a caller changes it.
     */
    var isChecked: Boolean = false
    /**
     * Neither constructor fills this in; only callers assign it.
     */
    var upgradingProfileType: ProfileType? = null
    var occupation: SSOccupationVO? = null
    var prepaidStatus: Boolean = false
    var cardOrder: SSCardOrderVO? = null

    var userQRBarcodeData: String? = null
    var barcodeExpiryDateTime: String? = null

    var riskProfileAssessmentStatusType: RiskProfileAssessmentStatusType? = null
    var purposeOfUsageType: PurposeOfUsageType? = null
    var purposeOfUsageValue: String? = null

    var dueDiligenceCheckList: List<SSParameterVO>? = null

    var riskProfileAssessmentRejectionReason: String? = null


    /**
     * Filled from its own DAO id, separately from ekycStatus. It is not touched by the
     * wallet-profile override below.
     */
    var localEkycStatus: EKYCStatus? = null

    /**
     * A blank profile starts with eKYCStatusUnknown rather than null. By contrast, the DAO
     * constructor given null leaves ekycStatus null.
     */
    constructor() : super() {
        this.ekycStatus = SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusUnknown
    }

    /**
     * A null DAO is accepted and yields an object whose fields are all null, false or 0.
     */
    constructor(userProfileDAO: UserProfileDAO?) {
        if (userProfileDAO != null)
        {
            this.fullName = userProfileDAO.getFullName()
            this.nickName = userProfileDAO.getNickName()
            this.identificationNo = userProfileDAO.getIdentificationNo()
            this.identificationImage = userProfileDAO.getIdentificationImage()
            this.identificationType = IdentificationType.fromValue(userProfileDAO.getIdentificationTypeId())
            this.nationalityCountryCode = userProfileDAO.getNationalityCountryCode()
            this.mobileNo = userProfileDAO.getMobileNo()
            this.mobileNoCountryCode = userProfileDAO.getMobileNoCountryCode()
            this.email = userProfileDAO.getEmail()
            this.profilePicture = userProfileDAO.getProfilePicture()
            this.referralCode = userProfileDAO.getReferralCode()
            this.isReferralRewardRedeemed = userProfileDAO.isReferralRewardRedeemed()
            // The gender id is converted with toInt before lookup. A null id leaves genderType
            // null without calling fromValue.
            this.genderType = userProfileDAO.getGenderTypeId()?.toInt()?.let { GenderType.fromValue(it) }
            this.dateOfBirth = userProfileDAO.getDateOfBirth()
            this.identificationIssuedDate = userProfileDAO.getIdentificationIssuedDate()
            // This value can be replaced at 145 when ConfigLoader is ready and a first wallet
            // profile exists.
            this.ekycStatus = userProfileDAO.getEKYCStatusId()?.toInt()?.let { EKYCStatus.fromValue(it) }
            this.ekycValidityStatus = EKYCValidityStatus.fromValue(userProfileDAO.getEKYCValidityStatusId())
            this.ekycRetryCounter = userProfileDAO.getEKYCRetryCounter()
            this.ekycReason = userProfileDAO.getEKYCReason()
            this.localEkycStatus = EKYCStatus.fromValue(userProfileDAO.getLocalEkycStatusId())

            // An id of -1 means no profile type, so profileType keeps its null default instead of
            // being looked up.
            if (userProfileDAO.getProfileTypeId() != -1)
            {
                this.profileType = ProfileType.fromValue(userProfileDAO.getProfileTypeId())
            }
            this.deliveryAddress = userProfileDAO.getDeliveryAddress()?.let { SSAddressVO(it) }
            this.residentialAddressObj = userProfileDAO.getResidentialAddressObj()?.let { SSAddressVO(it) }
            this.address = userProfileDAO.getAddress()?.let { SSAddressVO(it) }

            // A null or empty DAO list leaves walletProfileList null rather than an empty list.
            // Callers must therefore null-check it.
            if (!userProfileDAO.getWalletProfileList().isNullOrEmpty())
            {
                this.walletProfileList = mutableListOf()

                // The getter is called again here. The non-null assertion depends on the emptiness
                // check just above returning a non-null list.
                for (it in userProfileDAO.getWalletProfileList()!!)
                {
                    this.walletProfileList?.add(SSWalletProfileVO(it))
                }
            }

            this.profileSettings = userProfileDAO.getProfileSettings()?.let { SSProfileSettingsVO(it) }
            this.identificationImageAlt = userProfileDAO.getIdentificationImageAlt()
            this.biometricIdentification = userProfileDAO.getBiometricIdentification()?.let { SSBiometricIdentificationVO(it) }
            this.occupation = userProfileDAO.getOccupation()?.let { SSOccupationVO(it) }
            this.prepaidStatus = userProfileDAO.getPrepaidStatus()
            this.cardOrder = userProfileDAO.getCardOrder()?.let { SSCardOrderVO(it) }

            this.userQRBarcodeData = userProfileDAO.getUserQRBarcodeData()
            this.barcodeExpiryDateTime = userProfileDAO.getBarcodeExpiryDateTime()

            this.riskProfileAssessmentStatusType = userProfileDAO.getRiskProfileAssessmentStatusId()?.toInt()?.let { RiskProfileAssessmentStatusType.fromValue(it) }
            // Same -1 convention as the profile type: purposeOfUsageType stays null when the id is
            // -1.
            if (userProfileDAO.getPurposeOfUsageTypeId() != -1)
            {
                this.purposeOfUsageType = PurposeOfUsageType.fromValue(userProfileDAO.getPurposeOfUsageTypeId())
            }
            this.purposeOfUsageValue = userProfileDAO.getPurposeOfUsageValue()

            // Unlike walletProfileList, an empty DAO list gives an empty list here, and only a
            // null one gives null.
            this.dueDiligenceCheckList = userProfileDAO.getDueDiligenceCheckList()?.map { SSParameterVO(it) }?.toMutableList()

            this.riskProfileAssessmentRejectionReason = userProfileDAO.getRiskProfileAssessmentRejectionReason()

            // The overrides below run only after the DAO fields are copied. When ConfigLoader is
            // not ready, the profile-level email and eKYC values are kept.
            if (ConfigLoader.isReady())
            {
                // take email, eKYC status and a missing residential address from the first wallet profile
                userProfileDAO.getWalletProfileList()
                    ?.firstOrNull()?.let { walletProfile ->
                        this.email = walletProfile.getEmail()
                        // This replaces the value set at 94, and ekycValidityStatus from 95 is
                        // replaced the same way. Both then come from the first wallet profile
                        // only.
                        this.ekycStatus = EKYCStatus.fromValue(walletProfile.getEKYCStatusId())
                        this.ekycValidityStatus = EKYCValidityStatus.fromValue(walletProfile.getEKYCValidityStatusId())

                        // This triggers when residentialAddressObj is null or its first address
                        // line counts as empty under StringFormatUtil. For example, a DAO with no
                        // residential address but a wallet address string ends up with a new
                        // SSAddressVO whose addressLine1 is that string.
                        if (StringFormatUtil.isEmptyString(this.residentialAddressObj?.getAddressLine1()))
                        {
                            // Only addressLine1 is set on the replacement. Any other fields of the
                            // previous residentialAddressObj are not carried over.
                            val addressObj = SSAddressVO()
                            addressObj.setAddressLine1(walletProfile.getAddress())
                            this.residentialAddressObj = addressObj
                        }
                    }
            }
        }

    }

    /**
     * A nested runtime exception type with no message or cause of its own.
     */
    class ArrayOutOfBoundsException : RuntimeException()

}

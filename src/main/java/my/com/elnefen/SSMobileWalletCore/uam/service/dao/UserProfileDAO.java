/*
 * Holds one user's profile as mutable state: identity, contact and address data, eKYC and risk
 * status ids, and linked card order, occupation, wallet profile and settings objects. The
 * constructor runs initDefaults, which always sets the three type ids to -1. It also sets the two
 * boxed status ids to -1, but only when ConfigLoader reports it is not ready; otherwise they stay
 * null. Every other field keeps its Java default of null, 0 or false until its setter runs.
 * Setters store the given value or reference unchanged, with no validation, and getters return
 * those same references, so lists and nested objects are shared with callers.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

import java.util.List;

import my.com.elnefen.SSMobileWalletCore.internal.ConfigLoader;
import my.com.elnefen.SSMobileWalletCore.service.dao.CardOrderDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletProfileDAO;

/**
 * Has no equals, hashCode or toString of its own, so two profiles holding the same data compare by
 * identity.
 */
public final class UserProfileDAO {

    /**
     * Like every String field here, this is kept exactly as passed to its setter, with no
     * trimming, format check or null check.
     */
    private String email;

    /**
     * The expiry date is a plain String, not a date type, so parsing or comparing it is left to
     * callers.
     */
    private String passportExpiryDate;

    /**
     * This is null until setDueDiligenceCheckList runs; there is no empty-list default.
     */
    private List<ParameterDAO> dueDiligenceCheckList;

    private String identificationIssuedDate;

    private String profilePicture;

    /**
     * This starts at -1 from initDefaults rather than the int default of 0, as do profileTypeId
     * and purposeOfUsageTypeId.
     */
    private int identificationTypeId;

    private AddressDAO deliveryAddress;

    private CardOrderDAO cardOrder;

    private AddressDAO residentialAddressObj;

    private String passportCountryCode;

    private String fullName;

    private String referralCode;

    private AddressDAO address;

    private String mobileNo;

    private String riskProfileAssessmentRejectionReason;

    /**
     * This is boxed so it can be null: after construction it is -1 or null, depending on whether
     * ConfigLoader was ready.
     */
    private Integer riskProfileAssessmentStatusId;

    private BiometricIdentificationDAO biometricIdentification;

    /**
     * Unlike the three type ids, this int keeps the Java default of 0 after construction.
     */
    private int localEkycStatusId;

    /**
     * This has three states: null until set, then TRUE or FALSE.
     */
    private Boolean isReferralRewardRedeemed;

    private String mobileNoCountryCode;

    /**
     * This starts at 0, and the setter accepts any int, negative values included.
     */
    private int eKYCRetryCounter;

    private String userQRBarcodeData;

    private int purposeOfUsageTypeId;

    private String recentTransactionDateTime;

    private String barcodeExpiryDateTime;

    private int profileTypeId;

    /**
     * initDefaults gives this no default, so it is null until setGenderTypeId runs.
     */
    private Integer genderTypeId;

    /**
     * This starts at 0, not -1.
     */
    private int eKYCValidityStatusId;

    private String eKYCReason;

    private String identificationImage;

    private List<WalletProfileDAO> walletProfileList;

    private ProfileSettingsDAO profileSettings;

    private String purposeOfUsageValue;

    private String identificationImageAlt;

    /**
     * This is false until setPrepaidStatus(true) is called.
     */
    private boolean prepaidStatus;

    private String nickName;

    private String identificationNo;

    private String dateOfBirth;

    private String nationalityCountryCode;

    private OccupationDAO occupation;

    /**
     * This follows the same construction rule as riskProfileAssessmentStatusId: -1 when the config
     * is not ready, null otherwise.
     */
    private Integer eKYCStatusId;

    /**
     * This is the only constructor, so every instance made with new goes through initDefaults
     * exactly once.
     */
    public UserProfileDAO() {
        initDefaults();
    }

    /**
     * This is private and called only from the constructor. ConfigLoader.isReady() is read at that
     * moment, so a later change in readiness does not alter objects already built.
     */
    private void initDefaults() {
        // The three type ids get -1 whatever the config state, so a new object reports -1 for each
        // until its setter runs.
        identificationTypeId = - 1;
        profileTypeId = - 1;
        purposeOfUsageTypeId = - 1;

        // status ids only get the -1 default while the config is not ready
        if (!ConfigLoader.isReady()) {
            // Example: if the object is built while isReady() is false, getEKYCStatusId() gives
            // -1. If it is built once isReady() is true, it gives null, and unboxing that null
            // into an int throws NullPointerException.
            eKYCStatusId = - 1;
            riskProfileAssessmentStatusId = - 1;
        }
    }

    /**
     * Returns the stored reference itself, so a caller who edits the returned AddressDAO edits
     * this profile's address.
     */
    public AddressDAO getAddress() {
        return address;
    }

    /**
     * Keeps the passed reference, and null clears the field. The address, deliveryAddress and
     * residentialAddressObj fields are independent, so setting one leaves the other two unchanged.
     */
    public void setAddress(final AddressDAO address) {
        try {
            this.address = address;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    /**
     * Returns the string exactly as stored, or null if it was never set.
     */
    public String getBarcodeExpiryDateTime() {
        return barcodeExpiryDateTime;
    }

    public void setBarcodeExpiryDateTime(final String barcodeExpiryDateTime) {
        try {
            this.barcodeExpiryDateTime = barcodeExpiryDateTime;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }

    }

    public BiometricIdentificationDAO getBiometricIdentification() {
        return this.biometricIdentification;
    }

    public void setBiometricIdentification(final BiometricIdentificationDAO biometricIdentification) {
        try {
            this.biometricIdentification = biometricIdentification;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    /**
     * Returns the CardOrderDAO held here, or null until setCardOrder runs.
     */
    public CardOrderDAO getCardOrder() {
        return this.cardOrder;
    }

    public void setCardOrder(final CardOrderDAO order) {
        try {
            this.cardOrder = order;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }

    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(final String dateOfBirth) {
        try {
            this.dateOfBirth = dateOfBirth;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public AddressDAO getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(final AddressDAO deliveryAddress) {
        try {
            this.deliveryAddress = deliveryAddress;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    /**
     * Returns the list instance that was passed in, not a copy. Adding to it changes the profile,
     * and before it is set it is null rather than empty.
     */
    public List<ParameterDAO> getDueDiligenceCheckList() {
        return dueDiligenceCheckList;
    }

    public void setDueDiligenceCheckList(final List<ParameterDAO> dueDiligenceCheckList) {
        try {
            this.dueDiligenceCheckList = dueDiligenceCheckList;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public String getEKYCReason() {
        return this.eKYCReason;
    }

    public void setEKYCReason(final String eKycReason) {
        try {
            this.eKYCReason = eKycReason;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    /**
     * Returns the stored count. The setter overwrites rather than adds, so raising 2 to 3 means
     * passing getEKYCRetryCounter() + 1 to setEKYCRetryCounter.
     */
    public int getEKYCRetryCounter() {
        return this.eKYCRetryCounter;
    }

    public void setEKYCRetryCounter(final int eKYCRetryCounter) {
        try {
            this.eKYCRetryCounter = eKYCRetryCounter;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    /**
     * May return -1, null or a value that was set; initDefaults decides which of the first two a
     * fresh object holds.
     */
    public Integer getEKYCStatusId() {
        return this.eKYCStatusId;
    }

    /**
     * Replaces whichever value the constructor chose. Null is allowed and makes the getter return
     * null, even on an object that started at -1.
     */
    public void setEKYCStatusId(final Integer eKycStatusId) {
        try {
            this.eKYCStatusId = eKycStatusId;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    /**
     * Returns 0 on a fresh object.
     */
    public int getEKYCValidityStatusId() {
        return this.eKYCValidityStatusId;
    }

    public void setEKYCValidityStatusId(final int eKYCValidityStatusId) {
        try {
            this.eKYCValidityStatusId = eKYCValidityStatusId;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(final String email) {
        try {
            this.email = email;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(final String fullName) {
        try {
            this.fullName = fullName;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    /**
     * Returns null until set, so callers that unbox the result to int must check it first.
     */
    public Integer getGenderTypeId() {
        return this.genderTypeId;
    }

    public void setGenderTypeId(final Integer genderTypeId) {
        try {
            this.genderTypeId = genderTypeId;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public String getIdentificationImage() {
        return identificationImage;
    }

    public void setIdentificationImage(final String identificationImage) {
        try {
            this.identificationImage = identificationImage;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public String getIdentificationImageAlt() {
        return identificationImageAlt;
    }

    public void setIdentificationImageAlt(final String identificationImageAlt) {
        try {
            this.identificationImageAlt = identificationImageAlt;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public String getIdentificationIssuedDate() {
        return identificationIssuedDate;
    }

    public void setIdentificationIssuedDate(final String identificationIssuedDate) {
        try {
            this.identificationIssuedDate = identificationIssuedDate;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public String getIdentificationNo() {
        return identificationNo;
    }

    public void setIdentificationNo(final String identificationNo) {
        try {
            this.identificationNo = identificationNo;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    /**
     * Returns -1 until setIdentificationTypeId is called.
     */
    public int getIdentificationTypeId() {
        return this.identificationTypeId;
    }

    /**
     * Stores any int, including -1, which puts the id back to its constructor default.
     */
    public void setIdentificationTypeId(final int identificationTypeId) {
        try {
            this.identificationTypeId = identificationTypeId;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    /**
     * Returns 0 on a fresh object, unlike the -1 default of the three type ids.
     */
    public int getLocalEkycStatusId() {
        return this.localEkycStatusId;
    }

    public void setLocalEkycStatusId(final int localEkycStatusId) {
        try {
            this.localEkycStatusId = localEkycStatusId;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(final String mobileNo) {
        try {
            this.mobileNo = mobileNo;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public String getMobileNoCountryCode() {
        return mobileNoCountryCode;
    }

    public void setMobileNoCountryCode(final String mobileNoCountryCode) {
        try {
            this.mobileNoCountryCode = mobileNoCountryCode;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public String getNationalityCountryCode() {
        return this.nationalityCountryCode;
    }

    public void setNationalityCountryCode(final String nationalityCountryCode) {
        try {
            this.nationalityCountryCode = nationalityCountryCode;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(final String nickName) {
        try {
            this.nickName = nickName;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public OccupationDAO getOccupation() {
        return this.occupation;
    }

    public void setOccupation(final OccupationDAO occupation) {
        try {
            this.occupation = occupation;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public String getPassportCountryCode() {
        return this.passportCountryCode;
    }

    public void setPassportCountryCode(final String passportCountryCode) {
        try {
            this.passportCountryCode = passportCountryCode;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public String getPassportExpiryDate() {
        return this.passportExpiryDate;
    }

    public void setPassportExpiryDate(final String passportExpiryDate) {
        try {
            this.passportExpiryDate = passportExpiryDate;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    /**
     * Uses get rather than is as its prefix, and returns false until set.
     */
    public boolean getPrepaidStatus() {
        return prepaidStatus;
    }

    public void setPrepaidStatus(final boolean prepaidStatus) {
        try {
            this.prepaidStatus = prepaidStatus;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public String getProfilePicture() {
        return this.profilePicture;
    }

    public void setProfilePicture(final String profilePicture) {
        try {
            this.profilePicture = profilePicture;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public ProfileSettingsDAO getProfileSettings() {
        return this.profileSettings;
    }

    public void setProfileSettings(final ProfileSettingsDAO profileSettings) {
        try {
            this.profileSettings = profileSettings;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    /**
     * Returns -1 until setProfileTypeId runs.
     */
    public int getProfileTypeId() {
        return this.profileTypeId;
    }

    public void setProfileTypeId(final int profileTypeId) {
        try {
            this.profileTypeId = profileTypeId;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    /**
     * Returns -1 until setPurposeOfUsageTypeId runs.
     */
    public int getPurposeOfUsageTypeId() {
        return this.purposeOfUsageTypeId;
    }

    public void setPurposeOfUsageTypeId(final int purposeOfUsageTypeId) {
        try {
            this.purposeOfUsageTypeId = purposeOfUsageTypeId;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public String getPurposeOfUsageValue() {
        return this.purposeOfUsageValue;
    }

    public void setPurposeOfUsageValue(final String purposeOfUsageValue) {
        try {
            this.purposeOfUsageValue = purposeOfUsageValue;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public String getRecentTransactionDateTime() {
        return this.recentTransactionDateTime;
    }

    public void setRecentTransactionDateTime(final String recentTransactionDateTime) {
        try {
            this.recentTransactionDateTime = recentTransactionDateTime;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public String getReferralCode() {
        return this.referralCode;
    }

    public void setReferralCode(final String referralCode) {
        try {
            this.referralCode = referralCode;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    /**
     * Returns the Boolean as stored, possibly null. On an unset profile, writing if
     * (p.isReferralRewardRedeemed()) throws NullPointerException when the value is unboxed.
     */
    public Boolean isReferralRewardRedeemed() {
        return this.isReferralRewardRedeemed;
    }

    /**
     * Accepts null, which returns the field to its unset state.
     */
    public void setReferralRewardRedeemed(final Boolean isReferralRewardRedeemed) {
        try {
            this.isReferralRewardRedeemed = isReferralRewardRedeemed;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {   // NOSONAR
            // do nothing
        }
    }

    public AddressDAO getResidentialAddressObj() {
        return this.residentialAddressObj;
    }

    public void setResidentialAddressObj(final AddressDAO residentialAddressObj) {
        try {
            this.residentialAddressObj = residentialAddressObj;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public String getRiskProfileAssessmentRejectionReason() {
        return this.riskProfileAssessmentRejectionReason;
    }

    public void setRiskProfileAssessmentRejectionReason(final String riskProfileAssessmentRejectionReason) {
        try {
            this.riskProfileAssessmentRejectionReason = riskProfileAssessmentRejectionReason;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    /**
     * Returns -1 or null on a fresh object, depending on whether the config was ready at
     * construction.
     */
    public Integer getRiskProfileAssessmentStatusId() {
        return this.riskProfileAssessmentStatusId;
    }

    /**
     * Overrides the initial value chosen by initDefaults, and null is allowed.
     */
    public void setRiskProfileAssessmentStatusId(final Integer riskProfileAssessmentStatusId) {
        try {
            this.riskProfileAssessmentStatusId = riskProfileAssessmentStatusId;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    public String getUserQRBarcodeData() {
        return userQRBarcodeData;
    }

    public void setUserQRBarcodeData(final String userQRBarcodeData) {
        try {
            this.userQRBarcodeData = userQRBarcodeData;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }

    /**
     * Returns the held list itself, or null until set, so iterate only after a null check.
     */
    public List<WalletProfileDAO> getWalletProfileList() {
        return walletProfileList;
    }

    /**
     * Stores the list reference, so later changes the caller makes to that list show up in this
     * profile.
     */
    public void setWalletProfileList(final List<WalletProfileDAO> walletProfileList) {
        try {
            this.walletProfileList = walletProfileList;
        } catch (UserProfileDAO$ArrayOutOfBoundsException e) {
            // do nothing
        }
    }
}

/*
 * Holds eKYC settings copied from an EkycConfigDAO. The constructor reads each DAO value through
 * the matching setter, and the getters and setters then expose them as plain mutable properties.
 * With a null DAO, or the no-argument constructor, every field keeps its default: null for the
 * strings and validator type, 0 for the ints, and false for retryEnabled.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.EkycConfigDAO;

public class EkycConfig {

    private String androidThreshold;
    /**
     * This is boxed and starts at false, so an unset config reads false. setRetryEnabled can still
     * store null.
     */
    private Boolean retryEnabled = false;
    private SSMobileWalletCoreEnumType.EKYCValidatorType validatorType;

    private String ekycSettings;
    private String iOSThreshold;
    private String blacklistedCountry;
    /**
     * The int fields default to 0 when no DAO is given, so a zero here cannot be told apart from
     * an unset value.
     */
    private int passportExpiryMonths;
    private int ekycCounter;
    private String accountUpgradeFee;
    private int ocrMatchAccuracy;

    public EkycConfig(EkycConfigDAO ekycConfigDAO) {

        if (ekycConfigDAO != null) {
            setEkycCounter(ekycConfigDAO.getEkycCounter());
            setOcrMatchAccuracy(ekycConfigDAO.getOcrMatchAccuracy());
            // The stored id becomes an EKYCValidatorType through the enum's Companion.fromId. What
            // is stored for an unknown id depends on what fromId returns.
            setValidatorType(SSMobileWalletCoreEnumType.EKYCValidatorType.Companion.fromId(ekycConfigDAO.getEkycValidatorTypeId()));
            setEkycSettings(ekycConfigDAO.getEkycSettings());
            setBlacklistedCountry(ekycConfigDAO.getEkycBlacklistedCountry());
            setPassportExpiryMonths(ekycConfigDAO.getEkycPassportExpiryMonths());
            // This overwrites the false default with whatever the DAO holds.
            setRetryEnabled(ekycConfigDAO.getEkycRetryEnabled());
            setAccountUpgradeFee(ekycConfigDAO.getEkycAccountUpgradeFee());
            // Thresholds stay as the strings read from the DAO and are not parsed here. The iOS
            // and Android values are kept in separate fields.
            setIOSThreshold(ekycConfigDAO.getEkyciOSThreshold());
            setAndroidThreshold(ekycConfigDAO.getEkycAndroidThreshold());
        }
    }

    public EkycConfig() {
    }

    public final SSMobileWalletCoreEnumType.EKYCValidatorType getValidatorType() {
        return this.validatorType;
    }

    public final void setValidatorType(SSMobileWalletCoreEnumType.EKYCValidatorType validatorType) {
        this.validatorType = validatorType;
    }

    public final String getEkycSettings() {
        return this.ekycSettings;
    }

    public final void setEkycSettings(String ekycSettings) {
        this.ekycSettings = ekycSettings;
    }

    public final String getIOSThreshold() {
        return this.iOSThreshold;
    }

    public final void setIOSThreshold(String iOSThreshold) {
        this.iOSThreshold = iOSThreshold;
    }

    public final String getAndroidThreshold() {
        return this.androidThreshold;
    }

    public final void setAndroidThreshold(String androidThreshold) {
        this.androidThreshold = androidThreshold;
    }

    public final String getBlacklistedCountry() {
        return this.blacklistedCountry;
    }

    public final void setBlacklistedCountry(String blacklistedCountry) {
        this.blacklistedCountry = blacklistedCountry;
    }

    public final int getPassportExpiryMonths() {
        return this.passportExpiryMonths;
    }

    public final void setPassportExpiryMonths(int passportExpiryMonths) {
        this.passportExpiryMonths = passportExpiryMonths;
    }

    public final int getEkycCounter() {
        return this.ekycCounter;
    }

    public final void setEkycCounter(int ekycCounter) {
        this.ekycCounter = ekycCounter;
    }

    public final String getAccountUpgradeFee() {
        return this.accountUpgradeFee;
    }

    public final void setAccountUpgradeFee(String accountUpgradeFee) {
        this.accountUpgradeFee = accountUpgradeFee;
    }

    public final Boolean getRetryEnabled() {
        return this.retryEnabled;
    }

    public final void setRetryEnabled(Boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
    }

    public final int getOcrMatchAccuracy() {
        return this.ocrMatchAccuracy;
    }

    public final void setOcrMatchAccuracy(int ocrMatchAccuracy) {
        this.ocrMatchAccuracy = ocrMatchAccuracy;
    }
}

/*
 * Bundles the data of a created session: a main UserProfileDAO, a list of further profiles, two
 * UserCertificateDAO values, several ParameterDAO lists, and lists of banks, cards, bill payments,
 * wallet size limits and currency formats. It also holds an AppFeatureConfigDAO, a Boolean flag
 * and a sync time string. Every field except lastSyncDateTime carries the
 * @GsonExclusionDeserializer annotation. getParamValue is the only method with logic: it looks up
 * a parameter in parameterList by id and maps any missing case to an empty string. All other
 * accessors store and return references unchanged, null included.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

import java.util.List;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.CurrencyFormatDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.UserCertificateDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletSizeLimitDAO;

/**
 * Has only the implicit no-argument constructor, so every field starts as null until its setter
 * runs.
 */
public final class UserSessionCreatedDataDAO {

    @GsonExclusionDeserializer
    private UserProfileDAO userProfile;

    @GsonExclusionDeserializer
    private List<ParameterDAO> preAuthMethodList;

    @GsonExclusionDeserializer
    private UserCertificateDAO userCertificate;

    @GsonExclusionDeserializer
    private List<ParameterDAO> topUpMethodList;

    /**
     * This is the list that getParamValue searches.
     */
    @GsonExclusionDeserializer
    private List<ParameterDAO> parameterList;

    @GsonExclusionDeserializer
    private UserCertificateDAO userPinCertificate;

    @GsonExclusionDeserializer
    private List<ParameterDAO> withdrawalBankList;

    private String lastSyncDateTime;

    /**
     * This is a boxed Boolean, so it is null until set.
     */
    @GsonExclusionDeserializer
    private Boolean showEnableOobScreen;

    @GsonExclusionDeserializer
    private List<WalletSizeLimitDAO> walletSizeLimitList;

    @GsonExclusionDeserializer
    private List<BankDAO> gatewayBankList;

    @GsonExclusionDeserializer
    private List<WalletCardDAO> issueNewCardList;

    @GsonExclusionDeserializer
    private List<BillPaymentDetailDAO> billPaymentList;

    /**
     * Holds further profiles of the same UserProfileDAO type as userProfile, kept apart from that
     * main profile.
     */
    @GsonExclusionDeserializer
    private List<UserProfileDAO> supplementaryProfileList;

    @GsonExclusionDeserializer    
    private AppFeatureConfigDAO appFeatureConfig;
    
    @GsonExclusionDeserializer    
    private List<CurrencyFormatDAO> currencyFormatList;

    /**
     * Returns null until setAppFeatureConfig runs.
     */
    public AppFeatureConfigDAO getAppFeatureConfig() {
    	return this.appFeatureConfig;
    }
    
    public void setAppFeatureConfig(final AppFeatureConfigDAO appFeatureConfig) {
        try {
            this.appFeatureConfig = appFeatureConfig;
        } catch (UserSessionCreatedDataDAO$ParseException e) {
            // do nothing
        }
    }
    
    public List<BillPaymentDetailDAO> getBillPaymentList() {
        return this.billPaymentList;
    }

    public void setBillPaymentList(final List<BillPaymentDetailDAO> billPaymentList) {
        try {
            this.billPaymentList = billPaymentList;
        } catch (UserSessionCreatedDataDAO$ParseException e) {
            // do nothing
        }

    }

    public List<CurrencyFormatDAO> getCurrencyFormatList() {
        return this.currencyFormatList;
    }
    
    public void setCurrencyFormatList(final List<CurrencyFormatDAO> currencyFormatList) {
        try {        	
        	this.currencyFormatList = currencyFormatList;
        } catch (UserSessionCreatedDataDAO$ParseException e) {
            // do nothing
        }

    }
    
    public List<BankDAO> getGatewayBankList() {
        return this.gatewayBankList;
    }

    public void setGatewayBankList(final List<BankDAO> gatewayBankList) {
        try {
            this.gatewayBankList = gatewayBankList;
        } catch (UserSessionCreatedDataDAO$ParseException e) {
            // do nothing
        }
    }

    public List<WalletCardDAO> getIssueNewCardList() {
        return issueNewCardList;
    }

    public void setIssueNewCardList(final List<WalletCardDAO> issueNewCardList) {
        try {
            this.issueNewCardList = issueNewCardList;
        } catch (UserSessionCreatedDataDAO$ParseException e) {
            // do nothing
        }
    }

    public String getLastSyncDateTime() {
        return lastSyncDateTime;
    }

    public void setLastSyncDateTime(final String lastSyncDateTime) {
        try {
            this.lastSyncDateTime = lastSyncDateTime;
        } catch (UserSessionCreatedDataDAO$ParseException e) {
            // do nothing
        }
    }

    /**
     * Scans parameterList in order for the first ParameterDAO whose getParamId() equals paramId,
     * and returns that entry's value. A null list, no match, or a match whose value is null all
     * give an empty string. Example: with entries (3, "A"), (7, null), (7, "B"), getParamValue(7)
     * stops at the first id-7 entry and returns "" from its null value, never reaching "B".
     * getParamValue(3) returns "A", and getParamValue(9) returns "".
     */
    public String getParamValue(final int paramId) {
        ParameterDAO parameterDAO = null;
        // This default is returned when the list is null or no entry matches.
        String paramValue = "";

        if (parameterList != null) {
            // A null element in the list makes obj.getParamId() throw NullPointerException.
            for (final ParameterDAO obj : parameterList) {
                if (obj.getParamId() == paramId) {
                    parameterDAO = obj;
                    // Stops at the first match, so later entries with the same id are never read.
                    break;
                }
            }

            if (parameterDAO != null) {
                paramValue = parameterDAO.getParamValue();
                // A null value is turned into an empty string, so this method never returns null.
                if (paramValue == null) {
                    paramValue = "";
                }
            }
        }
        return paramValue;
    }

    /**
     * Returns the live list, so changes made to it alter what getParamValue finds.
     */
    public List<ParameterDAO> getParameterList() {
        return parameterList;
    }

    /**
     * Replacing the list changes later getParamValue results, and null makes every lookup return
     * an empty string.
     */
    public void setParameterList(final List<ParameterDAO> parameterList) {
        try {
            this.parameterList = parameterList;
        } catch (UserSessionCreatedDataDAO$ParseException e) {
            // do nothing
        }
    }

    public List<ParameterDAO> getPreAuthMethodList() {
        return preAuthMethodList;
    }

    public void setPreAuthMethodList(final List<ParameterDAO> preAuthMethodList) {
        try {
            this.preAuthMethodList = preAuthMethodList;
        } catch (UserSessionCreatedDataDAO$ParseException e) {
            // do nothing
        }
    }

    /**
     * May return null, so unbox the result only after a check.
     */
    public Boolean getShowEnableOobScreen() {
        return showEnableOobScreen;
    }

    public void setShowEnableOobScreen(final Boolean showEnableOobScreen) {
        try {
            this.showEnableOobScreen = showEnableOobScreen;
        } catch (UserSessionCreatedDataDAO$ParseException e) {
            // do nothing
        }
    }

    /**
     * Returns null until set, not an empty list.
     */
    public List<UserProfileDAO> getSupplementaryProfileList() {
        return this.supplementaryProfileList;
    }

    public void setSupplementaryProfileList(final List<UserProfileDAO> supplementaryProfileList) {
        try {
            this.supplementaryProfileList = supplementaryProfileList;
        } catch (UserSessionCreatedDataDAO$ParseException e) {
            // do nothing
        }
    }

    public List<ParameterDAO> getTopUpMethodList() {
        return topUpMethodList;
    }

    public void setTopUpMethodList(final List<ParameterDAO> topUpMethodList) {
        try {
            this.topUpMethodList = topUpMethodList;
        } catch (UserSessionCreatedDataDAO$ParseException e) {
            // do nothing
        }
    }

    public UserCertificateDAO getUserCertificate() {
        return userCertificate;
    }

    public void setUserCertificate(final UserCertificateDAO userCertificate) {
        try {
            this.userCertificate = userCertificate;
        } catch (UserSessionCreatedDataDAO$ParseException e) {
            // do nothing
        }
    }

    public UserCertificateDAO getUserPinCertificate() {
        return userPinCertificate;
    }

    public void setUserPinCertificate(final UserCertificateDAO userPinCertificate) {
        try {
            this.userPinCertificate = userPinCertificate;
        } catch (UserSessionCreatedDataDAO$ParseException e) {
            // do nothing
        }
    }

    /**
     * Returns the held profile, or null until setUserProfile runs.
     */
    public UserProfileDAO getUserProfile() {
        return userProfile;
    }

    /**
     * Keeps the reference, so edits made through it later are visible via getUserProfile.
     */
    public void setUserProfile(final UserProfileDAO userProfile) {
        try {
            this.userProfile = userProfile;
        } catch (UserSessionCreatedDataDAO$ParseException e) {
            // do nothing
        }
    }

    public List<WalletSizeLimitDAO> getWalletSizeLimitList() {
        return walletSizeLimitList;
    }

    public void setWalletSizeLimitList(final List<WalletSizeLimitDAO> walletSizeLimitList) {
        try {
            this.walletSizeLimitList = walletSizeLimitList;
        } catch (UserSessionCreatedDataDAO$ParseException e) {
            // do nothing
        }
    }

    public List<ParameterDAO> getWithdrawalBankList() {
        return withdrawalBankList;
    }

    public void setWithdrawalBankList(final List<ParameterDAO> withdrawalBankList) {
        try {
            this.withdrawalBankList = withdrawalBankList;
        } catch (UserSessionCreatedDataDAO$ParseException e) {
            // do nothing
        }
    }
}

/*
 * Holds UAM configuration values in mutable fields, filled either through setters or by converting
 * a UamConfigDAO in the DAO constructor. That constructor copies flags and scalars straight across
 * and turns each ParameterDAO list (states, system MIDs, identification types) into a fresh
 * SSParameterVO list. It does this by creating the target list first and then letting a static add
 * helper append one converted entry per source element. Partner info is wrapped only when present,
 * while eKYC config is always wrapped. The error message configuration is set only through its
 * setter.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import java.util.ArrayList;
import java.util.List;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.ParameterDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UamConfigDAO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSParameterVO;

public class UamConfigState {

    private List<SSParameterVO> identificationTypes;
    private PartnerProfile partnerProfile;
    /**
     * Stays 0 unless a DAO or setter supplies a value.
     */
    private int passwordExpiryDay;
    private List<SSParameterVO> states;
    private List<SSParameterVO> systemMids;
    private boolean merchantGroupListEnabled;
    private boolean riskProfileAssessmentEnabled;
    private boolean registerWithOcrEnabled;
    private EkycConfig ekycConfig;
    /**
     * Stored as the raw string; nothing here compiles or checks it as a pattern.
     */
    private String addressAllowedCharacterRegex;
    private ErrorMessageConfiguration errorMessageConfiguration;
    /**
     * Leaves lists and nested objects null, flags false and passwordExpiryDay 0; the DAO
     * constructor starts from this state.
     */
    public UamConfigState() {
        super();
    }

    /**
     * The error codes the UAM configuration singles out (UserProfileHolder.getErrorCodes splits
     * them); null until set.
     */
    public final ErrorMessageConfiguration getErrorMessageConfiguration() {
        return this.errorMessageConfiguration;
    }

    /**
     * The only way errorMessageConfiguration gets a value, since the DAO constructor never assigns
     * it.
     */
    public final void setErrorMessageConfiguration(ErrorMessageConfiguration errorMessageConfiguration) {
        this.errorMessageConfiguration = errorMessageConfiguration;
    }

    /** The error code list, as one separated string. */
    public static final class ErrorMessageConfiguration {
        private String errorCodes;

        public final String getErrorCodes() {
            return this.errorCodes;
        }

        public final void setErrorCodes(String errorCodes) {
            this.errorCodes = errorCodes;
        }
    }

    public final List<SSParameterVO> getIdentificationTypes() {
        return this.identificationTypes;
    }

    public final void setIdentificationTypes(List<SSParameterVO> identificationTypes) {
        this.identificationTypes = identificationTypes;
    }

    public final PartnerProfile getPartnerProfile() {
        return this.partnerProfile;
    }

    public final void setPartnerProfile(PartnerProfile partnerProfile) {
        this.partnerProfile = partnerProfile;
    }

    public final int getPasswordExpiryDay() {
        return this.passwordExpiryDay;
    }

    public final void setPasswordExpiryDay(int passwordExpiryDay) {
        this.passwordExpiryDay = passwordExpiryDay;
    }

    public final List<SSParameterVO> getStates() {
        return this.states;
    }

    public final void setStates(List<SSParameterVO> states) {
        this.states = states;
    }

    public final List<SSParameterVO> getSystemMids() {
        return this.systemMids;
    }

    public final void setSystemMids(List<SSParameterVO> systemMids) {
        this.systemMids = systemMids;
    }

    public final boolean isMerchantGroupListEnabled() {
        return this.merchantGroupListEnabled;
    }

    public final void setMerchantGroupListEnabled(boolean merchantGroupListEnabled) {
        this.merchantGroupListEnabled = merchantGroupListEnabled;
    }

    public final boolean isRiskProfileAssessmentEnabled() {
        return this.riskProfileAssessmentEnabled;
    }

    public final void setRiskProfileAssessmentEnabled(boolean riskProfileAssessmentEnabled) {
        this.riskProfileAssessmentEnabled = riskProfileAssessmentEnabled;
    }

    public final boolean isRegisterWithOcrEnabled() {
        return this.registerWithOcrEnabled;
    }

    public final void setRegisterWithOcrEnabled(boolean registerWithOcrEnabled) {
        this.registerWithOcrEnabled = registerWithOcrEnabled;
    }

    public final EkycConfig getEkycConfig() {
        return this.ekycConfig;
    }

    public final void setEkycConfig(EkycConfig ekycConfig) {
        this.ekycConfig = ekycConfig;
    }

    public final String getAddressAllowedCharacterRegex() {
        return this.addressAllowedCharacterRegex;
    }

    public final void setAddressAllowedCharacterRegex(String addressAllowedCharacterRegex) {
        this.addressAllowedCharacterRegex = addressAllowedCharacterRegex;
    }

    /**
     * A null dao yields the same all-default object as the no-argument constructor.
     */
    public UamConfigState(UamConfigDAO dao) {
        this();
        if (dao != null) {
            // The list must exist before forEach runs, because addState appends to this.states and
            // skips when it is null. An empty source list gives an empty list, not null. For
            // example, three ParameterDAO entries give three SSParameterVO entries in iteration
            // order.
            if (dao.getStateList() != null) {
                this.states = new ArrayList<SSParameterVO>();
                List<ParameterDAO> stateList = dao.getStateList();
                // The getter is read a second time; if that read returns null, iteration is
                // skipped and the empty list remains.
                if (stateList != null) {
                    stateList.forEach(parameter -> {
                        addState(this, parameter);
                    });
                }
            }

            // Same create-then-fill order as states, so that addSystemMid finds a non-null list.
            if (dao.getSystemMidList() != null) {
                this.systemMids = new ArrayList<SSParameterVO>();
                List<ParameterDAO> systemMidList = dao.getSystemMidList();
                if (systemMidList != null) {
                    systemMidList.forEach(parameter -> {
                        addSystemMid(this, parameter);
                    });
                }
            }

            // Without partner info, partnerProfile stays null.
            if (dao.getPartnerInfo() != null) {
                this.partnerProfile = new PartnerProfile(dao.getPartnerInfo());
            }

            // Same pattern again; a null source list leaves identificationTypes null rather than
            // empty.
            if (dao.getIdentificationTypeList() != null) {
                this.identificationTypes = new ArrayList<SSParameterVO>();
                List<ParameterDAO> identificationTypeList = dao.getIdentificationTypeList();
                if (identificationTypeList != null) {
                    identificationTypeList.forEach(parameter -> {
                        addIdentificationType(this, parameter);
                    });
                }
            }

            // Copied unconditionally, so DAO values replace the false defaults.
            this.merchantGroupListEnabled = dao.isMerchantGroupListEnabled();
            this.riskProfileAssessmentEnabled = dao.isRiskProfileAssessmentEnabled();
            this.registerWithOcrEnabled = dao.isRegisterWithOcrEnabled();

            // Wrapped even when dao.getEkycConfig() is null, unlike partner info. ekycConfig is
            // therefore assigned whenever dao is non-null.
            this.ekycConfig = new EkycConfig(dao.getEkycConfig());

            this.passwordExpiryDay = dao.getPasswordExpiryDay();
            this.addressAllowedCharacterRegex = dao.getAddressAllowedCharacterRegex();
        }

    }
    /**
     * Converts one ParameterDAO into an SSParameterVO and appends it to config.states. It does
     * nothing if the list has not been created yet, so callers must assign the list first.
     */
    private static final void addState(UamConfigState config, ParameterDAO dao) {
        List<SSParameterVO> states = config.states;

        if (states != null) {
            SSParameterVO parameter = new SSParameterVO(dao);

            states.add(parameter);
        }

    }
    /**
     * Appends one converted entry to config.systemMids, and only once that list exists.
     */
    private static final void addSystemMid(UamConfigState config, ParameterDAO dao) {
        List<SSParameterVO> systemMids = config.systemMids;

        if (systemMids != null) {
            SSParameterVO parameter = new SSParameterVO(dao);

            systemMids.add(parameter);
        }

    }
    /**
     * Appends one converted entry to config.identificationTypes and is a no-op while that list is
     * null.
     */
    private static final void addIdentificationType(UamConfigState config, ParameterDAO dao) {
        List<SSParameterVO> identificationTypes = config.identificationTypes;

        if (identificationTypes != null) {
            SSParameterVO parameter = new SSParameterVO(dao);

            identificationTypes.add(parameter);
        }

    }

}

/*
 * Groups account settings: feature flags, an address character pattern, a password expiry period,
 * parameter lists, and nested partner and eKYC settings, all held without logic.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;

public final class UamConfigDAO {

    /**
     * For boolean fields named with an is prefix, Lombok drops that prefix in the setter, so this
     * is written by setMerchantGroupListEnabled and read by isMerchantGroupListEnabled.
     */
    @Getter
    @Setter
    private boolean isMerchantGroupListEnabled;

    @Getter
    @Setter
    private String addressAllowedCharacterRegex;

    @GsonExclusionDeserializer
    @Getter
    @Setter
    private int passwordExpiryDay;

    /**
     * Lists and nested objects stay null until assigned.
     */
    @Getter
    @Setter
    private List<ParameterDAO> identificationTypeList;

    @Getter
    @Setter
    private List<ParameterDAO> systemMidList;

    @Getter
    @Setter
    private List<ParameterDAO> stateList;

    @Getter
    @Setter
    private PartnerInfoDAO partnerInfo;

    @Getter
    @Setter
    private boolean isRegisterWithOcrEnabled;

    @Getter
    @Setter
    private boolean isRiskProfileAssessmentEnabled;

    @Getter
    @Setter
    private boolean isCdcvmSynced;

    @GsonExclusionDeserializer
    @Getter
    @Setter
    private EkycConfigDAO ekycConfig;
}

/*
 * Carries wallet-start data as one BaseModelDAO named by CoreServiceRegistry.ModelType.InitModel.
 * That data is a wallet id, two risk-profile assessment URLs, a list of ParameterDAO configuration
 * entries, a UamConfigDAO, a list of FormDAO UI entries, two XML strings and a
 * UserSessionCreatedDataDAO. Every accessor only reads or writes its field. Every field is a
 * reference type, so each is null until set, including both lists, which are not created empty.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import java.util.List;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.FormDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.ParameterDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UamConfigDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO;

/**
 * Model registered under ModelType.InitModel.
 */
public final class InitModelDAO extends BaseModelDAO {

    private String walletId;
    /**
     * The request and response URLs are stored as plain strings; nothing checks that they parse as
     * URLs or that both are present.
     */
    private String riskProfileAssessmentRequestUrl;
    private String riskProfileAssessmentResponseUrl;
    /**
     * Stored by reference and null until set; a caller iterating it must handle null, because no
     * empty list is created.
     */
    private List<ParameterDAO> configurationList;
    private UamConfigDAO uamConfig;
    /**
     * Same treatment as configurationList: the caller's list is kept without copying, so later
     * changes to it show through the getter.
     */
    private List<FormDAO> ssUiConfigList;
    /**
     * cpkXML and spkXML hold XML as text; nothing here parses or checks it, so malformed XML is
     * only found by whatever reads it.
     */
    private String cpkXML;
    private String spkXML;
    /**
     * Shares its type with the field of the same name in LoginModelDAO.
     */
    private UserSessionCreatedDataDAO userSessionCreatedData;


    public InitModelDAO() {
        // The model name is the toString of ModelType.InitModel.
        super(CoreServiceRegistry.ModelType.InitModel.toString());
    }

    public final String getWalletId() {
        return walletId;
    }

    public final void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public final String getRiskProfileAssessmentRequestUrl() {
        return riskProfileAssessmentRequestUrl;
    }

    public final void setRiskProfileAssessmentRequestUrl(String riskProfileAssessmentRequestUrl) {
        this.riskProfileAssessmentRequestUrl = riskProfileAssessmentRequestUrl;
    }

    public final String getRiskProfileAssessmentResponseUrl() {
        return riskProfileAssessmentResponseUrl;
    }

    public final void setRiskProfileAssessmentResponseUrl(String riskProfileAssessmentResponseUrl) {
        this.riskProfileAssessmentResponseUrl = riskProfileAssessmentResponseUrl;
    }

    public final List<ParameterDAO> getConfigurationList() {
        return configurationList;
    }

    public final void setConfigurationList(List<ParameterDAO> configurationList) {
        this.configurationList = configurationList;
    }

    public final UamConfigDAO getUamConfig() {
        return uamConfig;
    }

    public final void setUamConfig(UamConfigDAO uamConfig) {
        this.uamConfig = uamConfig;
    }

    public final List<FormDAO> getSsUiConfigList() {
        return ssUiConfigList;
    }

    public final void setSsUiConfigList(List<FormDAO> ssUiConfigList) {
        this.ssUiConfigList = ssUiConfigList;
    }

    public final String getCpkXML() {
        return cpkXML;
    }

    public final void setCpkXML(String cpkXML) {
        this.cpkXML = cpkXML;
    }

    public final String getSpkXML() {
        return spkXML;
    }

    public final void setSpkXML(String spkXML) {
        this.spkXML = spkXML;
    }

    public final UserSessionCreatedDataDAO getUserSessionCreatedData() {
        return userSessionCreatedData;
    }

    public final void setUserSessionCreatedData(UserSessionCreatedDataDAO userSessionCreatedData) {
        this.userSessionCreatedData = userSessionCreatedData;
    }
}

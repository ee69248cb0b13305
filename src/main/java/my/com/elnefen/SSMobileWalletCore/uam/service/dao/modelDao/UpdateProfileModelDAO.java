package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import java.util.List;
import my.com.elnefen.SSMobileWalletCore.service.dao.AnalyticDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.EkycOcrDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.IndustryDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OccupationDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserPermissionFeatureConfigDAO;

/**
 * Model registered under ModelType.UpdateProfileModel.
 */
public final class UpdateProfileModelDAO extends BaseModelDAO {

    private String walletId;
    private UserProfileDAO userProfile;
    private boolean isRefreshAll;
    private AnalyticDAO analytic;
    private EkycOcrDAO ekycOcr;
    private int ocrValue;
    private List<OccupationDAO> occupationList;
    private List<IndustryDAO> industryList;
    private UserPermissionFeatureConfigDAO userPermissionFeatureConfig;
    private String riskProfileAssessmentRequestUrl;
    private String riskProfileAssessmentResponseUrl;


    public UpdateProfileModelDAO() {
        super(CoreServiceRegistry.ModelType.UpdateProfileModel.toString());
    }

    public final String getWalletId() {
        return walletId;
    }

    public final void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public final UserProfileDAO getUserProfile() {
        return userProfile;
    }

    public final void setUserProfile(UserProfileDAO userProfile) {
        this.userProfile = userProfile;
    }

    public final boolean isRefreshAll() {
        return isRefreshAll;
    }

    public final void setRefreshAll(boolean isRefreshAll) {
        this.isRefreshAll = isRefreshAll;
    }

    public final AnalyticDAO getAnalytic() {
        return analytic;
    }

    public final void setAnalytic(AnalyticDAO analytic) {
        this.analytic = analytic;
    }

    public final EkycOcrDAO getEkycOcr() {
        return ekycOcr;
    }

    public final void setEkycOcr(EkycOcrDAO ekycOcr) {
        this.ekycOcr = ekycOcr;
    }

    public final int getOcrValue() {
        return ocrValue;
    }

    public final void setOcrValue(int ocrValue) {
        this.ocrValue = ocrValue;
    }

    public final List<OccupationDAO> getOccupationList() {
        return occupationList;
    }

    public final void setOccupationList(List<OccupationDAO> occupationList) {
        this.occupationList = occupationList;
    }

    public final List<IndustryDAO> getIndustryList() {
        return industryList;
    }

    public final void setIndustryList(List<IndustryDAO> industryList) {
        this.industryList = industryList;
    }

    public final UserPermissionFeatureConfigDAO getUserPermissionFeatureConfig() {
        return userPermissionFeatureConfig;
    }

    public final void setUserPermissionFeatureConfig(UserPermissionFeatureConfigDAO userPermissionFeatureConfig) {
        this.userPermissionFeatureConfig = userPermissionFeatureConfig;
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
}

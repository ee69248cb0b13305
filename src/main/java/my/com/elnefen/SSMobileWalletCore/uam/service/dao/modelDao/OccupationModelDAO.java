/*
 * Holds two lists side by side, occupations and industries, behind the model type key set in the
 * constructor. The accessors share the stored list references without copying, and both lists stay
 * null until set.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import java.util.List;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.IndustryDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OccupationDAO;

/**
 * Model registered under ModelType.OccupationModel.
 */
public final class OccupationModelDAO extends BaseModelDAO {

    private List<OccupationDAO> occupationList;
    private List<IndustryDAO> industryList;


    /**
     * Sends the OccupationModel constant's toString() to the base class and creates neither list.
     */
    public OccupationModelDAO() {
        super(CoreServiceRegistry.ModelType.OccupationModel.toString());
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
}

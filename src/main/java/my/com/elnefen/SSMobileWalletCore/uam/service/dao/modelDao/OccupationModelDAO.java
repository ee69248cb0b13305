package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;

/**
 * Model registered under ModelType.OccupationModel.
 */
public final class OccupationModelDAO extends BaseModelDAO {

    public OccupationModelDAO() {
        super(CoreServiceRegistry.ModelType.OccupationModel.toString());
    }
}

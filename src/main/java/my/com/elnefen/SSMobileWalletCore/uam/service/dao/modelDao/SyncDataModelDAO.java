package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;

/**
 * Model registered under ModelType.SyncDataModel.
 */
public final class SyncDataModelDAO extends BaseModelDAO {

    public SyncDataModelDAO() {
        super(CoreServiceRegistry.ModelType.SyncDataModel.toString());
    }
}

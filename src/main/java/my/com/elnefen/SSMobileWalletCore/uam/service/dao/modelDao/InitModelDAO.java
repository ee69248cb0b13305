package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;

/**
 * Model registered under ModelType.InitModel.
 */
public final class InitModelDAO extends BaseModelDAO {

    public InitModelDAO() {
        super(CoreServiceRegistry.ModelType.InitModel.toString());
    }
}

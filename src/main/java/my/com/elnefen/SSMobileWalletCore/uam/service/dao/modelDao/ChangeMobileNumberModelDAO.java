package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;

/**
 * Model registered under ModelType.ChangeMobileNumberModel.
 */
public final class ChangeMobileNumberModelDAO extends BaseModelDAO {

    public ChangeMobileNumberModelDAO() {
        super(CoreServiceRegistry.ModelType.ChangeMobileNumberModel.toString());
    }
}

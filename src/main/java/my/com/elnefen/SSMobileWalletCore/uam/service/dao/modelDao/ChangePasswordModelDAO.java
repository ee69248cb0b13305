package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;

/**
 * Model registered under ModelType.ChangePasswordModel.
 */
public final class ChangePasswordModelDAO extends BaseModelDAO {

    public ChangePasswordModelDAO() {
        super(CoreServiceRegistry.ModelType.ChangePasswordModel.toString());
    }
}

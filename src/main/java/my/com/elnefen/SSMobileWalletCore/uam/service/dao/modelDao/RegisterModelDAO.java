package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;

/**
 * Model registered under ModelType.RegisterModel.
 */
public final class RegisterModelDAO extends BaseModelDAO {

    public RegisterModelDAO() {
        super(CoreServiceRegistry.ModelType.RegisterModel.toString());
    }
}

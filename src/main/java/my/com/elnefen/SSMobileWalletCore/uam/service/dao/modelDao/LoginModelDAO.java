package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;

/**
 * Model registered under ModelType.LoginModel.
 */
public final class LoginModelDAO extends BaseModelDAO {

    public LoginModelDAO() {
        super(CoreServiceRegistry.ModelType.LoginModel.toString());
    }
}

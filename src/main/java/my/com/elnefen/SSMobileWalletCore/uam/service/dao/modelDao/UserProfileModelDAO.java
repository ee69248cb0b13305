package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;

/**
 * Model registered under ModelType.UserProfileModel.
 */
public final class UserProfileModelDAO extends BaseModelDAO {

    public UserProfileModelDAO() {
        super(CoreServiceRegistry.ModelType.UserProfileModel.toString());
    }
}

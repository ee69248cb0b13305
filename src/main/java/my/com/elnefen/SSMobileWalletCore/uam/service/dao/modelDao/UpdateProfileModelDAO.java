package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;

/**
 * Model registered under ModelType.UpdateProfileModel.
 */
public final class UpdateProfileModelDAO extends BaseModelDAO {

    public UpdateProfileModelDAO() {
        super(CoreServiceRegistry.ModelType.UpdateProfileModel.toString());
    }
}

package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;

/**
 * Model registered under ModelType.ReferralModel.
 */
public final class ReferralModelDAO extends BaseModelDAO {

    public ReferralModelDAO() {
        super(CoreServiceRegistry.ModelType.ReferralModel.toString());
    }
}

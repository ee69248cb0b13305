package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;

/**
 * Model registered under ModelType.MerchantModel.
 */
public final class MerchantModelDAO extends BaseModelDAO {

    public MerchantModelDAO() {
        super(CoreServiceRegistry.ModelType.MerchantModel.toString());
    }
}

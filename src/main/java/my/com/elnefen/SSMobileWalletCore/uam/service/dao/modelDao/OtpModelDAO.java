package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;

/**
 * Model registered under ModelType.OtpModel.
 */
public final class OtpModelDAO extends BaseModelDAO {

    public OtpModelDAO() {
        super(CoreServiceRegistry.ModelType.OtpModel.toString());
    }
}

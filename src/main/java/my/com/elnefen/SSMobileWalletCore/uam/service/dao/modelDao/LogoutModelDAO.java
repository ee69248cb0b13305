/*
 * Carries no fields of its own; constructing it only builds a BaseModelDAO named by
 * ModelType.LogoutModel's toString.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;

/**
 * Model registered under ModelType.LogoutModel.
 */
public final class LogoutModelDAO extends BaseModelDAO {

    public LogoutModelDAO() {
        super(CoreServiceRegistry.ModelType.LogoutModel.toString());
    }
}

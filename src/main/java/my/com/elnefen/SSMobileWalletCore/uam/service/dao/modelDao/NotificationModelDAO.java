package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;

/**
 * Model registered under ModelType.NotificationModel.
 */
public final class NotificationModelDAO extends BaseModelDAO {

    public NotificationModelDAO() {
        super(CoreServiceRegistry.ModelType.NotificationModel.toString());
    }
}

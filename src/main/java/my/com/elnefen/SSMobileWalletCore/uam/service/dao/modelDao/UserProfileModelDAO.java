/*
 * Wraps a single UserProfileDAO under the UserProfileModel type key, which the constructor passes
 * to BaseModelDAO. The getter returns the same instance the setter stored, or null before any set.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO;

/**
 * Model registered under ModelType.UserProfileModel.
 */
public final class UserProfileModelDAO extends BaseModelDAO {

    private UserProfileDAO userProfile;


    public UserProfileModelDAO() {
        super(CoreServiceRegistry.ModelType.UserProfileModel.toString());
    }

    public final UserProfileDAO getUserProfile() {
        return userProfile;
    }

    public final void setUserProfile(UserProfileDAO userProfile) {
        this.userProfile = userProfile;
    }
}

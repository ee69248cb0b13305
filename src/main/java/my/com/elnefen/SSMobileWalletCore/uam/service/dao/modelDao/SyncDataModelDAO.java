/*
 * Bundles a user profile, two lists of NewsDetailDAO items, a landing URL string and a wallet id
 * under the SyncDataModel type key set in the constructor. The accessors store and return each
 * value as given.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import java.util.List;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.NewsDetailDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO;

/**
 * Model registered under ModelType.SyncDataModel.
 */
public final class SyncDataModelDAO extends BaseModelDAO {

    private UserProfileDAO userProfile;
    /**
     * bannerList and newsDetailList share the element type NewsDetailDAO but are separate fields,
     * and each getter returns the exact list that was set, or null if none was.
     */
    private List<NewsDetailDAO> bannerList;
    private List<NewsDetailDAO> newsDetailList;
    private String newsLandingUrl;
    private String walletId;


    /**
     * Only the type key is passed up and no list is created, so callers must handle null lists.
     */
    public SyncDataModelDAO() {
        super(CoreServiceRegistry.ModelType.SyncDataModel.toString());
    }

    public final UserProfileDAO getUserProfile() {
        return userProfile;
    }

    public final void setUserProfile(UserProfileDAO userProfile) {
        this.userProfile = userProfile;
    }

    public final List<NewsDetailDAO> getBannerList() {
        return bannerList;
    }

    public final void setBannerList(List<NewsDetailDAO> bannerList) {
        this.bannerList = bannerList;
    }

    public final List<NewsDetailDAO> getNewsDetailList() {
        return newsDetailList;
    }

    public final void setNewsDetailList(List<NewsDetailDAO> newsDetailList) {
        this.newsDetailList = newsDetailList;
    }

    public final String getNewsLandingUrl() {
        return newsLandingUrl;
    }

    public final void setNewsLandingUrl(String newsLandingUrl) {
        this.newsLandingUrl = newsLandingUrl;
    }

    public final String getWalletId() {
        return walletId;
    }

    public final void setWalletId(String walletId) {
        this.walletId = walletId;
    }
}

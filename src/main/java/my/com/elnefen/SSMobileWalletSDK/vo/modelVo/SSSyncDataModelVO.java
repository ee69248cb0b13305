/*
 * Stores, as a mutable bean extending SSResponseVO, a user profile, a news landing URL and two
 * lists of ListItemModel entries, one for banners and one for news details. Each field has one
 * getter and one setter that pass the reference through unchanged. There are no defaults, so every
 * field is null until it is set.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.util.List;

import my.com.elnefen.SSMobileWalletCore.internal.ListItemModel;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO;

public class SSSyncDataModelVO extends SSResponseVO {
    /**
     * These lists are typed exactly as List<ListItemModel>, so, unlike the wildcard lists in the
     * other models, the getters need no cast and return the stored list itself.
     */
    private List<ListItemModel> bannerList;
    private List<ListItemModel> newsDetailList;
    private String newsLandingUrl;
    private SSUserProfileVO userProfile;

    public final List<ListItemModel> getBannerList() {
        return bannerList;
    }

    public final List<ListItemModel> getNewsDetailList() {
        return newsDetailList;
    }

    public final String getNewsLandingUrl() {
        return newsLandingUrl;
    }

    public final SSUserProfileVO getUserProfile() {
        return userProfile;
    }

    public final void setBannerList(List<ListItemModel> bannerList) {
        try {
            this.bannerList = bannerList;
        } catch (SSSyncDataModelVOException e) {
        }
    }

    public final void setNewsDetailList(List<ListItemModel> newsDetailList) {
        try {
            this.newsDetailList = newsDetailList;
        } catch (SSSyncDataModelVOException e) {
        }
    }

    public final void setNewsLandingUrl(String newsLandingUrl) {
        try {
            this.newsLandingUrl = newsLandingUrl;
        } catch (SSSyncDataModelVOException e) {
        }
    }

    public final void setUserProfile(SSUserProfileVO userProfile) {
        try {
            this.userProfile = userProfile;
        } catch (SSSyncDataModelVOException e) {
        }
    }
}

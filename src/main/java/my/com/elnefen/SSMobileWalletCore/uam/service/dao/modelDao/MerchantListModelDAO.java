/*
 * Holds a search string, paging settings, a load-more flag and the MerchantCategoryDAO list as one
 * BaseModelDAO. Every accessor only reads or writes its field.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import java.util.List;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantCategoryDAO;

/**
 * Model registered under ModelType.MerchantListModel: the paged merchant category list of a
 * supplementary wallet (getSubPartnerMerchantList).
 */
public final class MerchantListModelDAO extends BaseModelDAO {

    /**
     * Named searchString here, while MerchantModelDAO calls its search field searchText.
     */
    private String searchString;
    /**
     * itemsPerPage and pagingNo are primitive ints that read 0 until set. Whether pages count from
     * 0 or 1 is not decided in this class.
     */
    private int itemsPerPage;
    private int pagingNo;
    /**
     * Starts false and changes only through setLoadMoreAvailable; nothing here derives it from the
     * list size.
     */
    private boolean isLoadMoreAvailable;
    /**
     * Null until set; the caller's list is kept without a copy.
     */
    private List<MerchantCategoryDAO> supportedMerchantCategoryList;

    public MerchantListModelDAO() {
        super(CoreServiceRegistry.ModelType.MerchantListModel.toString());
    }

    public final String getSearchString() {
        return searchString;
    }

    public final void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public final int getItemsPerPage() {
        return itemsPerPage;
    }

    public final void setItemsPerPage(int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public final int getPagingNo() {
        return pagingNo;
    }

    public final void setPagingNo(int pagingNo) {
        this.pagingNo = pagingNo;
    }

    public final boolean isLoadMoreAvailable() {
        return isLoadMoreAvailable;
    }

    public final void setLoadMoreAvailable(boolean isLoadMoreAvailable) {
        this.isLoadMoreAvailable = isLoadMoreAvailable;
    }

    public final List<MerchantCategoryDAO> getSupportedMerchantCategoryList() {
        return supportedMerchantCategoryList;
    }

    public final void setSupportedMerchantCategoryList(List<MerchantCategoryDAO> supportedMerchantCategoryList) {
        this.supportedMerchantCategoryList = supportedMerchantCategoryList;
    }
}

/*
 * Holds merchant search data as one BaseModelDAO named by
 * CoreServiceRegistry.ModelType.MerchantModel. That data is a search text, paging settings, a
 * load-more flag, filters, one merchant detail, a list of merchant details and a list of merchant
 * groups. Accessors only store and return fields. Lists and objects are kept by reference and
 * start null.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import java.util.List;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.FilterDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantGroupDAO;

/**
 * Model registered under ModelType.MerchantModel.
 */
public final class MerchantModelDAO extends BaseModelDAO {

    private String searchText;
    /**
     * Both paging ints read 0 until set, and nothing here checks that they are positive.
     */
    private int itemsPerPage;
    private int pagingNo;
    /**
     * Starts false; nothing links it to the size of merchantDetailList or to itemsPerPage.
     */
    private boolean isLoadMoreAvailable;
    /**
     * Null until set; the caller's list is stored without a copy.
     */
    private List<FilterDAO> filterList;
    /**
     * The single merchantDetail and the merchantDetailList are separate fields; setting one
     * neither adds to nor clears the other.
     */
    private MerchantDetailDAO merchantDetail;
    private List<MerchantDetailDAO> merchantDetailList;
    /**
     * Kept apart from merchantDetailList with no cross-reference between groups and details here.
     */
    private List<MerchantGroupDAO> merchantGroupList;


    public MerchantModelDAO() {
        // The model name is the toString of ModelType.MerchantModel.
        super(CoreServiceRegistry.ModelType.MerchantModel.toString());
    }

    public final String getSearchText() {
        return searchText;
    }

    public final void setSearchText(String searchText) {
        this.searchText = searchText;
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

    public final List<FilterDAO> getFilterList() {
        return filterList;
    }

    public final void setFilterList(List<FilterDAO> filterList) {
        this.filterList = filterList;
    }

    public final MerchantDetailDAO getMerchantDetail() {
        return merchantDetail;
    }

    public final void setMerchantDetail(MerchantDetailDAO merchantDetail) {
        this.merchantDetail = merchantDetail;
    }

    public final List<MerchantDetailDAO> getMerchantDetailList() {
        return merchantDetailList;
    }

    public final void setMerchantDetailList(List<MerchantDetailDAO> merchantDetailList) {
        this.merchantDetailList = merchantDetailList;
    }

    public final List<MerchantGroupDAO> getMerchantGroupList() {
        return merchantGroupList;
    }

    public final void setMerchantGroupList(List<MerchantGroupDAO> merchantGroupList) {
        this.merchantGroupList = merchantGroupList;
    }
}

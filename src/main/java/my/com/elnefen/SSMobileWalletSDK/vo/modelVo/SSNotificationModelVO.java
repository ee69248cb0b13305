/*
 * Carries a notification listing response: notification and filter lists, paging size and number,
 * a load-more flag and a delete-all flag, on top of SSResponseVO's wallet id and intent. The
 * constructor marks both paging numbers as unset with -1, while both flags start false. Setters
 * keep the caller's lists by reference and getters return those same instances cast to the plain
 * element type.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.util.List;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSFilterVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSNotificationVO;

public class SSNotificationModelVO extends SSResponseVO {
    /**
     * Wildcard type lets a list of any subtype be set; getNotificationList casts it back without
     * checking or copying.
     */
    private List<? extends SSNotificationVO> notificationList;
    private List<? extends SSFilterVO> filterList;
    private int itemsPerPage;
    private int pagingNo;
    private boolean isLoadMoreAvailable;
    private boolean deleteAll;

    public SSNotificationModelVO() {
        super();

        // Gives -1 as the unset marker for both paging fields, so an explicit 0 can be told apart
        // from never set.
        this.resetPaging();
    }

    private void resetPaging() {
        this.itemsPerPage = -1;
        this.pagingNo = -1;
    }

    /**
     * @return the deleteAll
     */
    public final boolean getDeleteAll() {
        return deleteAll;
    }

    /**
     * @return the filterList
     */
    public final List<SSFilterVO> getFilterList() {
        // Unchecked cast of the stored reference: no copy is made, so changes through the result
        // reach the list passed in, and it is null until setFilterList runs.
        return (List<SSFilterVO>) this.filterList;
    }

    /**
     * @param filterList the filterList to set
     */
    public final void setFilterList(final List<? extends SSFilterVO> filterList) {
        this.filterList = filterList;
    }

    /**
     * @return the isLoadMoreAvailable
     */
    public final boolean isLoadMoreAvailable() {
        return isLoadMoreAvailable;
    }

    /**
     * @param isLoadMoreAvailable the isLoadMoreAvailable to set
     */
    public final void setLoadMoreAvailable(final boolean isLoadMoreAvailable) {
        this.isLoadMoreAvailable = isLoadMoreAvailable;
    }

    public final List<SSNotificationVO> getNotificationList() {
        return (List<SSNotificationVO>) this.notificationList;
    }

    public final void setNotificationList(final List<? extends SSNotificationVO> notificationList) {
        this.notificationList = notificationList;
    }

    public final int getItemsPerPage() {
        return itemsPerPage;
    }

    public final void setItemsPerPage(final int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }


    public final int getPagingNo() {
        return pagingNo;
    }

    public final void setPagingNo(final int pagingNo) {
        this.pagingNo = pagingNo;
    }


    public final void setDeleteAll(final boolean deleteAll) {
        this.deleteAll = deleteAll;
    }
}

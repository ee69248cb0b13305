/*
 * Carries the state of a notification request and its result in one mutable bean. It holds the
 * wallet and message-type keys, a delete-everything switch, paging inputs, a more-pages flag, the
 * filters applied and the notifications returned. The constructor sets the model type key through
 * the base class. Every other field is set and read only through the plain accessors below, which
 * apply no checks and make no copies.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import java.util.List;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.FilterDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.NotificationDAO;

/**
 * Model registered under ModelType.NotificationModel.
 */
public final class NotificationModelDAO extends BaseModelDAO {

    private String walletId;
    private String notificationMessageTypeId;
    private boolean deleteAll;
    /**
     * Neither paging field is validated, so zero or negative values are stored as given, and both
     * read 0 until set.
     */
    private int itemsPerPage;
    private int pagingNo;
    private boolean isLoadMoreAvailable;
    /**
     * The getters return the same list object the setters stored, so any change a caller makes to
     * that list afterwards shows up here.
     */
    private List<FilterDAO> filterList;
    private List<NotificationDAO> notificationList;


    /**
     * Passes the NotificationModel constant's toString() to BaseModelDAO and initialises nothing
     * else, so references start null, booleans false and ints 0.
     */
    public NotificationModelDAO() {
        super(CoreServiceRegistry.ModelType.NotificationModel.toString());
    }

    public final String getWalletId() {
        return walletId;
    }

    public final void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public final String getNotificationMessageTypeId() {
        return notificationMessageTypeId;
    }

    public final void setNotificationMessageTypeId(String notificationMessageTypeId) {
        this.notificationMessageTypeId = notificationMessageTypeId;
    }

    public final boolean getDeleteAll() {
        return deleteAll;
    }

    public final void setDeleteAll(boolean deleteAll) {
        this.deleteAll = deleteAll;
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

    public final List<NotificationDAO> getNotificationList() {
        return notificationList;
    }

    public final void setNotificationList(List<NotificationDAO> notificationList) {
        this.notificationList = notificationList;
    }
}

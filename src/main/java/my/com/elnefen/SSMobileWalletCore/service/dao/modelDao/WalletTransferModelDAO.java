/*
 * Holds the state of the wallet transfer model: a selected card, a transfer type id, P2P totals,
 * paging values, verified and unverified P2P lists, one P2P detail and transfer event data. The
 * constructor passes the WalletTransferModel type string to BaseModelDAO. The fields are plain
 * storage behind final getters and setters that copy nothing and check nothing. The type id and
 * the two totals use Integer, so they start as null. The int paging fields start at 0, and
 * isLoadMoreAvailable starts as Boolean.FALSE.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import java.util.List;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferEventDetailDAO;

public final class WalletTransferModelDAO extends BaseModelDAO {

    private WalletCardDAO selectedWalletCard;
    /**
     * Integer rather than int, so null means no value was set. A caller that unboxes this field
     * into an int before it is set gets a NullPointerException, and the same applies to the two
     * totals.
     */
    private Integer transferRequestTypeId;
    private Integer totalP2PCount;
    private int itemsPerPage;
    private int pagingNo;
    private int pendingRequestFromCount;
    /**
     * unverifiedP2pList and p2pList are independent of each other. totalP2PCount and
     * totalVerifiedP2PCount are not derived from their sizes and change only through their own
     * setters.
     */
    private List<WalletTransferDetailDAO> unverifiedP2pList;
    private List<WalletTransferDetailDAO> p2pList;
    private Integer totalVerifiedP2PCount;
    /**
     * Starts as Boolean.FALSE rather than null, so a fresh model reports false.
     * setLoadMoreAvailable(null) replaces it with null.
     */
    private Boolean isLoadMoreAvailable = Boolean.FALSE;

    private WalletTransferDetailDAO p2pDetail;

    /**
     * eventDetail and eventList are set independently, and setting the list neither picks nor
     * changes the single detail.
     */
    private WalletTransferEventDetailDAO eventDetail;
    private List<WalletTransferEventDetailDAO> eventList;

    public WalletTransferModelDAO() {
        super(CoreServiceRegistry.ModelType.WalletTransferModel.toString());
    }

    public final WalletTransferEventDetailDAO getEventDetail() {
        return eventDetail;
    }

    public final List<WalletTransferEventDetailDAO> getEventList() {
        return eventList;
    }

    public final int getItemsPerPage() {
        return itemsPerPage;
    }

    public final WalletTransferDetailDAO getP2pDetail() {
        return p2pDetail;
    }

    public final List<WalletTransferDetailDAO> getP2pList() {
        return p2pList;
    }

    public final int getPagingNo() {
        return pagingNo;
    }

    public final int getPendingRequestFromCount() {
        return pendingRequestFromCount;
    }

    public final WalletCardDAO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public final Integer getTotalP2PCount() {
        return totalP2PCount;
    }

    public final Integer getTotalVerifiedP2PCount() {
        return totalVerifiedP2PCount;
    }

    public final Integer getTransferRequestTypeId() {
        return transferRequestTypeId;
    }

    public final List<WalletTransferDetailDAO> getUnverifiedP2pList() {
        return unverifiedP2pList;
    }

    /**
     * Returns the boxed Boolean. After setLoadMoreAvailable(null) this returns null, and a caller
     * that tests it directly in a condition throws NullPointerException.
     */
    public final Boolean isLoadMoreAvailable() {
        return isLoadMoreAvailable;
    }

    public final void setEventDetail(WalletTransferEventDetailDAO eventDetail) {
        try {
            this.eventDetail = eventDetail;
        } catch (WalletTransferModelException e) {
        }
    }

    public final void setEventList(List<WalletTransferEventDetailDAO> eventList) {
        try {
            this.eventList = eventList;
        } catch (WalletTransferModelException e) {
        }
    }

    public final void setItemsPerPage(int itemsPerPage) {
        try {
            this.itemsPerPage = itemsPerPage;
        } catch (WalletTransferModelException e) {
        }
    }

    /**
     * Assigns without the this prefix. The parameter is named loadMoreAvailable, which differs
     * from the field isLoadMoreAvailable, so the write still reaches the field.
     */
    public final void setLoadMoreAvailable(Boolean loadMoreAvailable) {
        try {
            isLoadMoreAvailable = loadMoreAvailable;
        } catch (WalletTransferModelException e) {
        }
    }

    public final void setP2pDetail(WalletTransferDetailDAO p2pDetail) {
        try {
            this.p2pDetail = p2pDetail;
        } catch (WalletTransferModelException e) {
        }
    }

    public final void setP2pList(List<WalletTransferDetailDAO> p2pList) {
        try {
            this.p2pList = p2pList;
        } catch (WalletTransferModelException e) {
        }
    }

    public final void setPagingNo(int pagingNo) {
        try {
            this.pagingNo = pagingNo;
        } catch (WalletTransferModelException e) {
        }
    }

    public final void setPendingRequestFromCount(int pendingRequestFromCount) {
        try {
            this.pendingRequestFromCount = pendingRequestFromCount;
        } catch (WalletTransferModelException e) {
        }
    }

    public final void setSelectedWalletCard(WalletCardDAO selectedWalletCard) {
        try {
            this.selectedWalletCard = selectedWalletCard;
        } catch (WalletTransferModelException e) {
        }
    }

    public final void setTotalP2PCount(Integer totalP2PCount) {
        try {
            this.totalP2PCount = totalP2PCount;
        } catch (WalletTransferModelException e) {
        }
    }

    public final void setTotalVerifiedP2PCount(Integer totalVerifiedP2PCount) {
        try {
            this.totalVerifiedP2PCount = totalVerifiedP2PCount;
        } catch (WalletTransferModelException e) {
        }
    }

    /**
     * Stores the transferType argument into transferRequestTypeId. Null is accepted and clears the
     * stored type.
     */
    public final void setTransferRequestTypeId(Integer transferType) {
        try {
            this.transferRequestTypeId = transferType;
        } catch (WalletTransferModelException e) {
        }
    }

    public final void setUnverifiedP2pList(List<WalletTransferDetailDAO> unverifiedP2pList) {
        try {
            this.unverifiedP2pList = unverifiedP2pList;
        } catch (WalletTransferModelException e) {
        }
    }
}

/*
 * Holds the state of the wallet home summary model: a selected card, a wallet id, paging values, a
 * pending count and two result lists. The constructor passes the WalletHomeSummaryModel type
 * string to BaseModelDAO and sets nothing else, so the int fields start at 0 and the object fields
 * at null. Each setter stores its argument unchanged, with no range or null check. Only the two
 * lists carry GsonExclusionDeserializer.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import java.util.List;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionCardDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferDetailDAO;

public final class WalletHomeSummaryModelDAO extends BaseModelDAO {

    private WalletCardDAO selectedWalletCard;
    /**
     * itemsPerPage and pagingNo default to 0 and accept any int, negatives included. Nothing here
     * checks them against each other or against the list sizes.
     */
    private int itemsPerPage;
    private int pagingNo;
    private int pendingRequestFromCount;
    private String walletId;
    @GsonExclusionDeserializer
    private List<TransactionCardDAO> transactionCardList;
    @GsonExclusionDeserializer
    private List<WalletTransferDetailDAO> p2pList;


    /**
     * Constructor with Model Type
     */
    public WalletHomeSummaryModelDAO() {
        // No defaults step follows, unlike the WalletCardModelDAO constructor, so
        // pendingRequestFromCount starts at 0 rather than a sentinel value.
        super(CoreServiceRegistry.ModelType.WalletHomeSummaryModel.toString());
    }

    public final int getItemsPerPage() {
        return itemsPerPage;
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

    public final List<TransactionCardDAO> getTransactionCardList() {
        return transactionCardList;
    }

    public final String getWalletId() {
        return walletId;
    }

    public final void setItemsPerPage(int itemsPerPage) {
        try {
            this.itemsPerPage = itemsPerPage;
        } catch (WalletHomeSummaryModelException e) {
        }
    }

    /**
     * Keeps the caller's own list object, so adding to that list afterwards changes what
     * getP2pList returns. setTransactionCardList behaves the same way.
     */
    public final void setP2pList(List<WalletTransferDetailDAO> p2pList) {
        try {
            this.p2pList = p2pList;
        } catch (WalletHomeSummaryModelException e) {
        }
    }

    public final void setPagingNo(int pagingNo) {
        try {
            this.pagingNo = pagingNo;
        } catch (WalletHomeSummaryModelException e) {
        }
    }

    public final void setPendingRequestFromCount(int pendingRequestFromCount) {
        try {
            this.pendingRequestFromCount = pendingRequestFromCount;
        } catch (WalletHomeSummaryModelException e) {
        }
    }

    public final void setSelectedWalletCard(WalletCardDAO selectedWalletCard) {
        try {
            this.selectedWalletCard = selectedWalletCard;
        } catch (WalletHomeSummaryModelException e) {
        }
    }

    public final void setTransactionCardList(List<TransactionCardDAO> transactionCardList) {
        try {
            this.transactionCardList = transactionCardList;
        } catch (WalletHomeSummaryModelException e) {
        }
    }

    public final void setWalletId(String walletId) {
        try {
            this.walletId = walletId;
        } catch (WalletHomeSummaryModelException e) {
        }
    }
}

/*
 * Holds, as a mutable bean extending SSResponseVO, the query parameters and results of a
 * transaction history lookup: page size and page number, from and to date-time strings, a wallet
 * card id, a selected card, a transaction type, one transaction and a list of transaction cards.
 * The constructor runs initDefaults, which sets a page size of 10, a page number of -1 and no
 * transaction type, so a fresh object already carries paging values. Setters store values without
 * range or format checks, and getters return them unchanged.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.util.List;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTransactionCardVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTransactionVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;

public class SSTransactionHistoryModelVO extends SSResponseVO {
    /**
     * Defaults to 10 through initDefaults; setItemsPerPage accepts any int, including zero and
     * negatives.
     */
    private int itemsPerPage;
    /**
     * Starts at -1 rather than 0, so a fresh object holds a page number that differs from any
     * non-negative page a caller sets.
     */
    private int pagingNo;
    /**
     * Both date-times are plain strings that are never parsed here, so their format, and whether
     * from comes before to, are left to the caller.
     */
    private String searchFromDateTime;
    private String searchToDateTime;
    private String searchWalletCardId;
    private SSWalletCardVO selectedWalletCard;
    private SSTransactionVO transaction;
    private List<? extends SSTransactionCardVO> transactionCardList;
    private SSMobileWalletCoreEnumType.TransactionType transactionType;

    public SSTransactionHistoryModelVO() {
        initDefaults();
    }

    private final void initDefaults() {
        try {
            // Null is the value this field would hold anyway; getTransactionType returns null
            // until setTransactionType stores a value.
            transactionType = null;
            itemsPerPage = 10;
            pagingNo = -1;
        } catch (SSTransactionHistoryModelVOException e) {
        }
    }

    public final int getItemsPerPage() {
        return itemsPerPage;
    }

    public final int getPagingNo() {
        return pagingNo;
    }

    public final String getSearchFromDateTime() {
        return searchFromDateTime;
    }

    public final String getSearchToDateTime() {
        return searchToDateTime;
    }

    public final String getSearchWalletCardId() {
        return searchWalletCardId;
    }

    public final SSWalletCardVO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public final SSTransactionVO getTransaction() {
        return transaction;
    }

    /**
     * Unchecked cast from the wildcard field; returns the stored list itself, not a copy, or null
     * when none was set.
     */
    public final List<SSTransactionCardVO> getTransactionCardList() {
        return (List<SSTransactionCardVO>) transactionCardList;
    }

    public final SSMobileWalletCoreEnumType.TransactionType getTransactionType() {
        return transactionType;
    }

    public final void setItemsPerPage(int itemsPerPage) {
        try {
            this.itemsPerPage = itemsPerPage;
        } catch (SSTransactionHistoryModelVOException e) {
        }
    }

    public final void setPagingNo(int pagingNo) {
        try {
            this.pagingNo = pagingNo;
        } catch (SSTransactionHistoryModelVOException e) {
        }
    }

    public final void setSearchFromDateTime(String searchFromDateTime) {
        try {
            this.searchFromDateTime = searchFromDateTime;
        } catch (SSTransactionHistoryModelVOException e) {
        }
    }

    public final void setSearchToDateTime(String searchToDateTime) {
        try {
            this.searchToDateTime = searchToDateTime;
        } catch (SSTransactionHistoryModelVOException e) {
        }
    }

    public final void setSearchWalletCardId(String searchWalletCardId) {
        try {
            this.searchWalletCardId = searchWalletCardId;
        } catch (SSTransactionHistoryModelVOException e) {
        }
    }

    public final void setSelectedWalletCard(SSWalletCardVO selectedWalletCard) {
        try {
            this.selectedWalletCard = selectedWalletCard;
        } catch (SSTransactionHistoryModelVOException e) {
        }
    }

    public final void setTransaction(SSTransactionVO transaction) {
        try {
            this.transaction = transaction;
        } catch (SSTransactionHistoryModelVOException e) {
        }
    }

    /**
     * Accepts a list of any SSTransactionCardVO subtype and keeps the reference, so later changes
     * to that list show up in getTransactionCardList.
     */
    public final void setTransactionCardList(List<? extends SSTransactionCardVO> transactionCardList) {
        try {
            this.transactionCardList = transactionCardList;
        } catch (SSTransactionHistoryModelVOException e) {
        }
    }

    public final void setTransactionType(SSMobileWalletCoreEnumType.TransactionType transactionType) {
        try {
            this.transactionType = transactionType;
        } catch (SSTransactionHistoryModelVOException e) {
        }
    }
}

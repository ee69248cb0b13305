/*
 * Holds search inputs for a transaction history lookup: a from/to date-time range as strings, a
 * wallet card id, a TransactionDAO, the selected card, a page number, a page size and a type id.
 * Alongside these it keeps a list of TransactionCardDAO items. The constructor registers the
 * model-type name with BaseModelDAO, and then initDefaults sets both paging ints to -1. The
 * setters store their values unchecked, and only the list carries GsonExclusionDeserializer.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import java.util.List;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionCardDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;

public final class TransactionHistoryModelDAO extends BaseModelDAO {

    /**
     * Kept as strings; there is no date parsing here and no check that from comes before to, so
     * format and order are for the caller to enforce.
     */
    private String searchFromDateTime;
    private String searchToDateTime;
    private String searchWalletCardId;
    private TransactionDAO transaction;
    private WalletCardDAO selectedWalletCard;

    /**
     * setTransactionCardList keeps the caller's list instance, not a copy, so adding to that list
     * later changes what getTransactionCardList returns; the field is null until it is set.
     */
    @GsonExclusionDeserializer
    private List<TransactionCardDAO> transactionCardList;

    /**
     * These are primitive ints, so they can never be null; initDefaults gives the two paging
     * fields -1, while transactionTypeId keeps 0.
     */
    private int pagingNo;
    private int itemsPerPage;
    private int transactionTypeId;

    /**
     * For example, on a new TransactionHistoryModelDAO, getPagingNo() and getItemsPerPage() both
     * return -1, while getTransactionTypeId() returns 0 because initDefaults leaves that field
     * alone.
     */
    private void initDefaults() {
        try {
            // -1 differs from Java's default of 0, so a reader can tell a page size that was never
            // set from one explicitly set to 0.
            this.itemsPerPage = -1;
            this.pagingNo = -1;
        } catch (TransactionHistoryIOException e) {}
    } // end of initDefaults()

    public TransactionHistoryModelDAO() {
        super(CoreServiceRegistry.ModelType.TransactionHistoryModel.toString());

        this.initDefaults();
    } // end of TransactionHistoryModelDAO

    public final String getSearchFromDateTime() {
        return this.searchFromDateTime;
    } // end of getSearchFromDateTime()

    public final void setSearchFromDateTime(String searchFromDateTime) {
        try {
            this.searchFromDateTime = searchFromDateTime;
        } catch (TransactionHistoryIOException e) {}
    } // end of setSearchFromDateTime(String)

    public final String getSearchToDateTime() {
        return this.searchToDateTime;
    } // end of getSearchToDateTime()

    public final void setSearchToDateTime(String searchToDateTime) {
        try {
            this.searchToDateTime = searchToDateTime;
        } catch (TransactionHistoryIOException e) {}
    } // end of setSearchToDateTime(String)

    public final String getSearchWalletCardId() {
        return this.searchWalletCardId;
    } // end of getSearchWalletCardId()

    public final void setSearchWalletCardId(String searchWalletCardId) {
        try {
            this.searchWalletCardId = searchWalletCardId;
        } catch (TransactionHistoryIOException e) {}
    } // end of setSearchWalletCardId(String)

    public final TransactionDAO getTransaction() {
        return this.transaction;
    } // end of getTransaction()

    public final void setTransaction(TransactionDAO transaction) {
        try {
            this.transaction = transaction;
        } catch (TransactionHistoryIOException e) {}
    } // end of setTransaction(TransactionDAO)

    public final WalletCardDAO getSelectedWalletCard() {
        return this.selectedWalletCard;
    } // end of getSelectedWalletCard()

    public final void setSelectedWalletCard(WalletCardDAO selectedWalletCard) {
        try {
            this.selectedWalletCard = selectedWalletCard;
        } catch (TransactionHistoryIOException e) {}
    } // end of setSelectedWalletCard(WalletCardDAO)

    public final List<TransactionCardDAO> getTransactionCardList() {
        return this.transactionCardList;
    } // end of getTransactionCardList()

    public final void setTransactionCardList(List<TransactionCardDAO> transactionCardList) {
        try {
            this.transactionCardList = transactionCardList;
        } catch (TransactionHistoryIOException e) {}
    } // end of setTransactionCardList(List)

    public final int getPagingNo() {
        return this.pagingNo;
    } // end of getPagingNo()

    /**
     * No range check: 0 and negative values, including -1, are stored as given.
     */
    public final void setPagingNo(int pagingNo) {
        try {
            this.pagingNo = pagingNo;
        } catch (TransactionHistoryIOException e) {}
    } // end of setPagingNo(int)

    public final int getItemsPerPage() {
        return this.itemsPerPage;
    } // end of getItemsPerPage()

    public final void setItemsPerPage(int itemsPerPage) {
        try {
            this.itemsPerPage = itemsPerPage;
        } catch (TransactionHistoryIOException e) {}
    } // end of setItemsPerPage(int)

    public final int getTransactionTypeId() {
        return this.transactionTypeId;
    } // end of getTransactionTypeId()

    /**
     * This is an int here but an Integer in PreAuthModelDAO, so an unset type id reads 0 here
     * rather than null.
     */
    public final void setTransactionTypeId(int transactionTypeId) {
        try {
            this.transactionTypeId = transactionTypeId;
        } catch (TransactionHistoryIOException e) {}
    } // end of setTransactionTypeId(int)

} // end of TransactionHistoryModelDAO

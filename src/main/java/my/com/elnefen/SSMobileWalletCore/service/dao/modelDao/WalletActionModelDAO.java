/*
 * Holds a WalletActionModel request made of an action type id, a bank id and a
 * TransactionDetailDAO. The constructor only registers the model-type name with BaseModelDAO.
 * Until their setters run, in any order, the two ints read 0 and the detail reads null.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDetailDAO;

public final class WalletActionModelDAO extends BaseModelDAO {
    /**
     * Primitive ints with no range check; 0 is both the starting value and a value a setter can
     * store, so 0 alone does not show whether a setter ran.
     */
    private int walletActionTypeId;
    private int bankId;
    private TransactionDetailDAO transactionDetail;

    public WalletActionModelDAO() {
        super(CoreServiceRegistry.ModelType.WalletActionModel.toString());

    } // end of WalletActionModelDAO()

    public final int getWalletActionTypeId() {
        return this.walletActionTypeId;
    } // end of getWalletActionTypeId()

    public final void setWalletActionTypeId(int walletActionTypeId) {
        try {
            this.walletActionTypeId = walletActionTypeId;
        } catch (WalletActionParseException e) {}
    } // end of setWalletActionTypeId(int)

    public final int getBankId() {
        return this.bankId;
    } // end of getBankId()

    public final void setBankId(int bankId) {
        try {
            this.bankId = bankId;
        } catch (WalletActionParseException e) {}
    } // end of setBankId(int)

    public final TransactionDetailDAO getTransactionDetail() {
        return this.transactionDetail;
    } // end of getTransactionDetail()

    /**
     * Stores the caller's detail object itself, so later changes made through either reference are
     * visible through both.
     */
    public final void setTransactionDetail(TransactionDetailDAO transactionDetail) {
        try {
            this.transactionDetail = transactionDetail;
        } catch (WalletActionParseException e) {}
    } // end of setTransactionDetail(TransactionDetailDAO)
} // end of WalletActionModelDAO

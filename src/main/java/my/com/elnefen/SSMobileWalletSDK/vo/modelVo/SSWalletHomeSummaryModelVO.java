/*
 * Carries the data for a wallet home summary response: a transaction-card list, a list of P2P
 * transfer details, the selected wallet card, paging values and a pending-request count. Values go
 * in through final setters and come out unchanged through final getters. itemsPerPage and pagingNo
 * start at -1, while pendingRequestFromCount starts at 0.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.util.List;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTransactionCardVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletTransferDetailVO;

public class SSWalletHomeSummaryModelVO extends SSResponseVO {
    /**
     * The wildcard type lets the setter take a list of any SSTransactionCardVO subtype;
     * getTransactionCardList casts it back with an unchecked cast and returns the same list rather
     * than a copy.
     */
    private List<? extends SSTransactionCardVO>      transactionCardList  = null;
    /**
     * Declared with a plain element type, so setP2pList only accepts a
     * List<SSWalletTransferDetailVO> and its getter needs no cast.
     */
    private List<SSWalletTransferDetailVO>           p2pList              = null;
    private SSWalletCardVO                           selectedWalletCard   = null;
    /**
     * itemsPerPage and pagingNo are set to -1 both here and in initialize, so both read -1 until
     * their setters run; nothing here checks that later values are positive.
     */
    private int                                      itemsPerPage         = -1;
    private int                                      pagingNo             = -1;
    /**
     * Has no initializer, so it reads 0 until setPendingRequestFromCount is called.
     */
    private int                                      pendingRequestFromCount;
    
    public SSWalletHomeSummaryModelVO()
    {
      super();
      initialize();
    }
    
    private final void initialize()
    {
      try {
        itemsPerPage = -1;
        pagingNo = -1;
      } catch (SSWalletHomeSummaryModelVOException e) {
      }
    }
    
    public final List<SSTransactionCardVO> getTransactionCardList() {
        return (List<SSTransactionCardVO>) transactionCardList;
    }

    public final List<SSWalletTransferDetailVO> getP2pList() {
        return p2pList;
    }
    
    public final SSWalletCardVO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public final int getItemsPerPage() {
        return itemsPerPage;
    }

    public final int getPagingNo() {
        return pagingNo;
    }

    public final int getPendingRequestFromCount() {
        return pendingRequestFromCount;
    }

    public final void setTransactionCardList(List<? extends SSTransactionCardVO> transactionCardList) {
        try {
            this.transactionCardList = transactionCardList;
        } catch (SSWalletHomeSummaryModelVOException e) {
        }
    }

    public final void setP2pList(List<SSWalletTransferDetailVO> p2pList) {
        try {
            this.p2pList = p2pList;
        } catch (SSWalletHomeSummaryModelVOException e) {
        }
    }

    public final void setSelectedWalletCard(SSWalletCardVO selectedWalletCard) {
        try {
            this.selectedWalletCard = selectedWalletCard;
        } catch (SSWalletHomeSummaryModelVOException e) {
        }
    }

    public final void setItemsPerPage(int itemsPerPage) {
        try {
            this.itemsPerPage = itemsPerPage;
        } catch (SSWalletHomeSummaryModelVOException e) {
        }
    }

    public final void setPagingNo(int pagingNo) {
        try {
            this.pagingNo = pagingNo;
        } catch (SSWalletHomeSummaryModelVOException e) {
        }
    }

    public final void setPendingRequestFromCount(int pendingRequestFromCount) {
        try {
            this.pendingRequestFromCount = pendingRequestFromCount;
        } catch (SSWalletHomeSummaryModelVOException e) {
        }
    }
}

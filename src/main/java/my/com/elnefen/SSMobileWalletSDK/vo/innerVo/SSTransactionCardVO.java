/*
 * Groups a list of transactions with a wallet card id and a flag saying whether more transactions
 * can be loaded. Unlike the other value objects in this package, it is not declared Serializable.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.util.List;

public class SSTransactionCardVO {

   private List<? extends SSTransactionVO> transactionList;
   private String walletCardId;
   /**
    * As a primitive boolean, this starts as false and stays false until setLoadMoreAvailable(true)
    * is called.
    */
   private boolean isLoadMoreAvailable;

   /**
    * The stored wildcard list is cast to List<SSTransactionVO> without copying and without a
    * runtime check. The caller gets back the exact list given to setTransactionList, or null if
    * none was set.
    */
   public final List<SSTransactionVO> getTransactionList() {

      return (List<SSTransactionVO>)this.transactionList;
   }


   public final String getWalletCardId() {

      return this.walletCardId;
   }


   public final boolean isLoadMoreAvailable() {

      return this.isLoadMoreAvailable;
   }

   public final void setLoadMoreAvailable(boolean loadMoreAvailable) {

      try {

         this.isLoadMoreAvailable = loadMoreAvailable;
      } catch (TransactionCardException e) {
      }
   }

   public final void setTransactionList(List<? extends SSTransactionVO> transactionList) {

      try {

         this.transactionList = transactionList;
      } catch (TransactionCardException e) {
      }
   }

   public final void setWalletCardId(String walletCardId) {

      try {

         this.walletCardId = walletCardId;
      } catch (TransactionCardException e) {
      }
   }

   private void initialize() {

   }

   public SSTransactionCardVO() {

      this.initialize();
   }

}

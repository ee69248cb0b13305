/*
 * Response object for a wallet action, carrying an action type from SSMobileWalletCoreEnumType, a
 * transaction detail object and a bank id. Its final setters store values unchanged, and its final
 * getters return them.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTransactionDetailVO;

public class SSWalletActionModelVO extends SSResponseVO
{
  private SSMobileWalletCoreEnumType.WalletActionType             walletActionType      = null;
  private SSTransactionDetailVO                                   transactionDetailVO   = null;
  /**
   * Has no initializer, so the bank id reads as 0 until setBankId is called, whereas the two
   * object fields above read as null.
   */
  private int                                                     bankId;
  
  public final SSMobileWalletCoreEnumType.WalletActionType getWalletActionType()
  {
    return walletActionType;
  }
  
  public final SSTransactionDetailVO getTransactionDetailVO()
  {
    return transactionDetailVO;
  }
  
  public final int getBankId()
  {
    return bankId;
  }
  
  public final void setWalletActionType(SSMobileWalletCoreEnumType.WalletActionType walletActionType)
  {
    try
    {
      this.walletActionType = walletActionType;
    }
    catch (SSWalletActionModelVOException e)
    {
    }
  }
  
  public final void setTransactionDetailVO(SSTransactionDetailVO transactionDetailVO)
  {
    try
    {
      this.transactionDetailVO = transactionDetailVO;
    }
    catch (SSWalletActionModelVOException e)
    {
    }
  }
  
  public final void setBankId(int bankId)
  {
    try
    {
      this.bankId = bankId;
    }
    catch (SSWalletActionModelVOException e)
    {
    }
  }
}

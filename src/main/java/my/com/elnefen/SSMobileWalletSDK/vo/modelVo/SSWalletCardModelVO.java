/*
 * Carries the wallet-card data of a response: the selected card, several card, account-settings
 * and bill-payment lists, counts, a user profile and its supplementary profiles, a delivery
 * address, amounts kept as strings, identifiers and flags. Callers fill it through final setters
 * and read it through final getters, and each setter stores the exact reference or value it gets.
 * Most list fields are declared as List<? extends ...>, so the setters accept lists of subtypes
 * without copying, and the getters cast them back to a list of the base type. The only non-default
 * starting value is totalWalletCardCount, which is -1.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.util.List;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSAddressVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBillPaymentDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletAccountSettingsVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;

public class SSWalletCardModelVO extends SSResponseVO
{
    private SSWalletCardVO                            selectedWalletCard      = null;
    /**
     * The wildcard type lets setWalletCardList take a List of any SSWalletCardVO subtype; every
     * list field in this class uses the same pattern except selectedWalletCardIdList.
     */
    private List<? extends SSWalletCardVO>            walletCardList          = null;
    private List<? extends SSWalletCardVO>            issueNewCardList        = null;
    private List<? extends SSWalletAccountSettingsVO> accountSettingsList     = null;
    private SSWalletAccountSettingsVO                 accountSettings         = null;
    private List<? extends SSBillPaymentDetailVO>     billPaymentList         = null;
    private List<? extends SSBillPaymentDetailVO>     billPaymentFavouriteList = null;
    private List<? extends SSWalletCardVO>            topUpFavouriteCardList  = null;
    /**
     * Set to -1 both here and again in initialize, so a newly built object reports -1 rather than
     * 0 until setTotalWalletCardCount is called; totalPrepaidCard, by contrast, starts at 0.
     */
    private int                                       totalWalletCardCount    = -1;
    private SSUserProfileVO                           userProfileVO           = null;
    /**
     * These charges and the amount fields below are held as text; nothing in this class parses or
     * checks them as numbers.
     */
    private String                                    cardReplacementCharges  = null;
    private String                                    emoneyMaxAmount         = null;
    private String                                    supplementWalletId      = null;
    /**
     * Declared as a plain List<String>, so its getter returns it without a cast.
     */
    private List<String>                              selectedWalletCardIdList = null;
    private SSAddressVO                               deliveryAddress         = null;
    private String                                    pendingOobId            = null;
    /**
     * Has no initializer, so it is false until setAllowIssueCard is called; it is read through
     * getAllowIssueCard, which is declared ahead of the constructor.
     */
    private boolean                                   allowIssueCard;
    private String                                    partnerCode             = null;
    private String                                    mobileNo                = null;
    private String                                    paramBillPaymentResponseURL = null;
    private SSMobileWalletCoreEnumType.CDCVMPinStatusType cdcvmPinStatus      = null;
    private String                                    referrerRewardAmount    = null;
    private String                                    refereeRewardAmount     = null;
    private boolean                                   isRefreshAll            = false;
    /**
     * Starts false; it is read through isWebCdcvmBlocked and written through setWebCdcvmBlocked.
     */
    private boolean 				      isWebCdcvmBlocked 	      = false;
    /**
     * This field and supplementaryProfileList have no initializer, so they start as 0 and null.
     */
    private int totalPrepaidCard;
    private List<? extends SSUserProfileVO> supplementaryProfileList;
  
  public final boolean getAllowIssueCard()
  {
    return allowIssueCard;
  }
  
    /**
     * super() runs first, then the field initializers, then initialize, so the -1 written by
     * initialize is the value seen after construction whatever the field initializer says.
     */
    public SSWalletCardModelVO()
    {
      super();
      initialize();
    }
    
    /**
     * Resets totalWalletCardCount to -1; it is private, so within this class only the constructor
     * calls it.
     */
    private final void initialize()
    {
      try
      {
        this.totalWalletCardCount = -1;
      }
      catch (SSWalletCardModelVOException e)
      {
      }
    }
    
    public final SSWalletCardVO getSelectedWalletCard()
    {
        return selectedWalletCard;
    }
    
    /**
     * This is an unchecked cast from List<? extends SSWalletCardVO>, and it returns the same list
     * object rather than a copy. If a list of a subtype was stored, adding a plain SSWalletCardVO
     * through the result puts an element into that list that its declared type does not allow. The
     * resulting ClassCastException appears only where the list is later read as the subtype. The
     * other casting list getters in this class behave the same way.
     */
    public final List<SSWalletCardVO> getWalletCardList()
    {
        return (List<SSWalletCardVO>) walletCardList;
    }

    public final List<SSWalletCardVO> getIssueNewCardList()
    {
        return (List<SSWalletCardVO>) issueNewCardList;
    }
    
    public final List<SSWalletAccountSettingsVO> getAccountSettingsList()
    {
        return (List<SSWalletAccountSettingsVO>) accountSettingsList;
    }
    
    public final SSWalletAccountSettingsVO getAccountSettings()
    {
        return accountSettings;
    }

    public final List<SSBillPaymentDetailVO> getBillPaymentList()
    {
        return (List<SSBillPaymentDetailVO>) billPaymentList;
    }
  public final List<SSBillPaymentDetailVO> getBillPaymentFavouriteList()
    {
        return (List<SSBillPaymentDetailVO>) billPaymentFavouriteList;
    }
  
  public final List<SSWalletCardVO> getTopUpFavouriteCardList()
  {
    return ((List<SSWalletCardVO>) topUpFavouriteCardList);
  }

  /**
   * Returns -1 when no count has been set; the count is stored separately and is not derived from
   * the size of walletCardList.
   */
  public final int getTotalWalletCardCount()
    {
        return totalWalletCardCount;
    }

  /**
   * Returns 0 when never set, since the field has no initializer.
   */
  public final int getTotalPrepaidCard()
  {
    return totalPrepaidCard;
  }

  /**
   * An unchecked cast like the other list getters; it returns null until
   * setSupplementaryProfileList is called.
   */
  public final List<SSUserProfileVO> getSupplementaryProfileList()
  {
    return (List<SSUserProfileVO>) supplementaryProfileList;
  }

    public final SSUserProfileVO getUserProfileVO()
    {
        return userProfileVO;
    }
    
    public final String getCardReplacementCharges()
    {
        return cardReplacementCharges;
    }
  
  public final String getSupplementWalletId()
  {
    return supplementWalletId;
  }
  
  /**
   * Returns the text exactly as set, or null; no formatting or numeric parsing is applied here.
   */
  public final String getEmoneyMaxAmount()
  {
    return emoneyMaxAmount;
  }

  public final List<String> getSelectedWalletCardIdList()
  {
    return selectedWalletCardIdList;
  }
  
  public final SSAddressVO getDeliveryAddress()
  {
    return deliveryAddress;
  }

  public final String getPendingOobId()
  {
    return pendingOobId;
  }
  
  public final String getPartnerCode() {
    return partnerCode;
  }

  public final String getMobileNo() {
    return mobileNo;
  }

  public final String getParamBillPaymentResponseURL()
  {
    return paramBillPaymentResponseURL;
  }

  public final SSMobileWalletCoreEnumType.CDCVMPinStatusType getCdcvmPinStatus() {
    return cdcvmPinStatus;
  }

  public final String getReferrerRewardAmount() {
    return referrerRewardAmount;
  }

  public final String getRefereeRewardAmount() {
    return refereeRewardAmount;
}
  
  public final boolean isRefreshAll()
  {
    return isRefreshAll;
  }

  public final boolean isWebCdcvmBlocked()
  {
    return isWebCdcvmBlocked;
  }

  /**
   * Each setter here stores its argument unchanged, null included, and replaces any earlier value.
   */
  public final void setSelectedWalletCard(SSWalletCardVO selectedWalletCard)
    {
        try
        {
            this.selectedWalletCard = selectedWalletCard;
        } catch (SSWalletCardModelVOException e) {
        }
    }
    
    /**
     * Keeps the caller's list itself, so later edits the caller makes to it are visible through
     * getWalletCardList.
     */
    public final void setWalletCardList(List<? extends SSWalletCardVO> walletCardList)
    {
        try
        {
            this.walletCardList = walletCardList;
        } catch (SSWalletCardModelVOException e) {
        }
    }

    public final void setIssueNewCardList(List<? extends SSWalletCardVO> issueNewCardList)
    {
        try
        {
            this.issueNewCardList = issueNewCardList;
        } catch (SSWalletCardModelVOException e) {
        }
    }
    
    public final void setAccountSettingsList(List<? extends SSWalletAccountSettingsVO> accountSettingsList)
    {
        try
        {
            this.accountSettingsList = accountSettingsList;
        }
        catch (SSWalletCardModelVOException e)
        {
        }
    }
    
    public final void setAccountSettings(SSWalletAccountSettingsVO accountSettings)
    {
        try
        {
            this.accountSettings = accountSettings;
        }
        catch (SSWalletCardModelVOException e)
        {
        }
    }

    public final void setBillPaymentList(List<? extends SSBillPaymentDetailVO> billPaymentList)
    {
        try
        {
            this.billPaymentList = billPaymentList;
        }
        catch (SSWalletCardModelVOException e)
        {
        }
    }
    public final void setBillPaymentFavouriteList(List<? extends SSBillPaymentDetailVO> billPaymentFavouriteList)
    {
        try
        {
            this.billPaymentFavouriteList = billPaymentFavouriteList;
        }
        catch (SSWalletCardModelVOException e)
        {
        }
    }
  
  public final void setTopUpFavouriteCardList(List<? extends SSWalletCardVO> topUpFavouriteCardList) {
    try {
      this.topUpFavouriteCardList = topUpFavouriteCardList;
    } catch(SSWalletCardModelVOException e) {
    }
  }



  /**
   * Accepts any int, including negative values other than -1; nothing here ties it to the length
   * of walletCardList.
   */
  public final void setTotalWalletCardCount(int totalWalletCardCount)
    {
        try {
            this.totalWalletCardCount = totalWalletCardCount;
        } catch (SSWalletCardModelVOException e) {
    }
  }

  public final void setTotalPrepaidCard(int totalPrepaidCard)
  {
    try {
      this.totalPrepaidCard = totalPrepaidCard;
    } catch (SSWalletCardModelVOException e) {
    }
  }

  public final void setSupplementaryProfileList(List<? extends SSUserProfileVO> supplementaryProfileList)
  {
    try {
      this.supplementaryProfileList = supplementaryProfileList;
    } catch (SSWalletCardModelVOException e) {
    }
  }
  
  public final void setUserProfileVO(SSUserProfileVO userProfileVO)
    {
        try
        {
            this.userProfileVO = userProfileVO;
        }
        catch (SSWalletCardModelVOException e)
        {
        }
    }
    
    public final void setCardReplacementCharges(String cardReplacementCharges)
    {
        try
        {
            this.cardReplacementCharges = cardReplacementCharges;
        }
        catch (SSWalletCardModelVOException e)
        {
        }
    }
  
  public final void setSupplementWalletId(String supplementWalletId)
  {
    try
    {
      this.supplementWalletId = supplementWalletId;
    }
    catch (SSWalletCardModelVOException e)
    {
    }
  }
  
  public final void setEmoneyMaxAmount(String emoneyMaxAmount)
  {
    try {
      this.emoneyMaxAmount = emoneyMaxAmount;
    } catch (SSWalletCardModelVOException e) {
    }
  }
  
  public final void setAllowIssueCard(boolean allowIssueCard)
  {
    try {
      this.allowIssueCard = allowIssueCard;
    } catch (SSWalletCardModelVOException e) {
    }
  }
  
  public final void setSelectedWalletCardIdList(List<String> selectedWalletCardIdList)
  {
    try {
      this.selectedWalletCardIdList = selectedWalletCardIdList;
    } catch(SSWalletCardModelVOException e) {
    }
  }
  
  public final void setDeliveryAddress(SSAddressVO deliveryAddress)
  {
    try {
      this.deliveryAddress = deliveryAddress;
    } catch (SSWalletCardModelVOException e) {
    }
  }

  public final void setPendingOobId(String pendingOobId) {
    try {
      this.pendingOobId = pendingOobId;
    } catch(SSWalletCardModelVOException e) {
    }
  }

  public final void setPartnerCode(String partnerCode) {
    try {
      this.partnerCode = partnerCode;
    } catch(SSWalletCardModelVOException e) {
    }
  }

  public final void setMobileNo(String mobileNo) {
    try {
      this.mobileNo = mobileNo;
    } catch(SSWalletCardModelVOException e) {
    }
  }

  public final void setParamBillPaymentResponseURL(String paramBillPaymentResponseURL) {
    try {
      this.paramBillPaymentResponseURL = paramBillPaymentResponseURL;
    } catch (SSWalletCardModelVOException e) {
    }
  }
  
  /**
   * Stores the enum constant as given; null is allowed and is also the starting value.
   */
  public final void setCdcvmPinStatus(SSMobileWalletCoreEnumType.CDCVMPinStatusType cdcvmPinStatus) {
    try {
      this.cdcvmPinStatus = cdcvmPinStatus;
    } catch (SSWalletCardModelVOException e) {
    }
}
  
  public final void setReferrerRewardAmount(String referrerRewardAmount) {
    try {
      this.referrerRewardAmount = referrerRewardAmount;
    } catch (SSWalletCardModelVOException e) {
    }
  }
  
  public final void setRefereeRewardAmount(String refereeRewardAmount) {
    try {
      this.refereeRewardAmount = refereeRewardAmount;
    } catch (SSWalletCardModelVOException e) {
    }
  }
  
  public final void setRefreshAll(boolean isRefreshAll) {
    try {
      this.isRefreshAll = isRefreshAll;
    } catch (SSWalletCardModelVOException e) {
    }
  }

  public final void setWebCdcvmBlocked(boolean isWebCdcvmBlocked) {
    try {
      this.isWebCdcvmBlocked = isWebCdcvmBlocked;
    } catch (SSWalletCardModelVOException e) {
    }
  }

}

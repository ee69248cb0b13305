/*
 * Carries the data returned by a profile-update step as a serializable response object extending
 * SSResponseVO: OCR and profile objects, option lists, two risk-profile URLs and several flags.
 * Callers fill it through the setters and read it back through the getters. Each setter stores
 * exactly the reference or value it is given, so nothing is validated, copied or derived in
 * between. All accessors are final, so a subclass cannot change this pass-through behaviour.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.io.Serializable;
import java.util.List;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSAnalyticVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSEkycOcrVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSPurposeOfUsageVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUpgradeProgressVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletSizeLimitVO;

/**
 * Serializing an instance also writes every non-static field below, so each referenced object must
 * itself be serializable at that moment or Java serialization throws NotSerializableException; a
 * null field is simply written as null.
 */
public class SSUpdateProfileModelVO extends SSResponseVO implements Serializable
{
    /**
     * Starts null and stays null until setEkycOcrVO is called, so getEkycOcrVO can return null and
     * callers must check for it.
     */
    private SSEkycOcrVO ekycOcrVO = null;
    private SSUserProfileVO userProfile = null;
    private SSUpgradeProgressVO upgradeProgress = null;
    /**
     * The list object passed to setPurposeOfUsageList is kept itself rather than copied, so later
     * changes the caller makes to that list show through getPurposeOfUsageList.
     */
    private List<SSPurposeOfUsageVO> purposeOfUsageList = null;
    private List<SSWalletSizeLimitVO> walletSizeList = null;
    private SSAnalyticVO analytic = null;
    private SSWalletCardVO selectedWalletCard;
    /**
     * Both risk-profile URLs are plain strings stored without any format check; they start null.
     */
    private String riskProfileAssessmentRequestUrl = null;
    private String riskProfileAssessmentResponseUrl = null;
    /**
     * Defaults to false and is read through getHasPassportInfoError, which uses a get prefix
     * rather than is.
     */
    private boolean hasPassportInfoError = false;
    /**
     * Has no initializer, so it reads 0 until setOcrValue is called; a stored 0 therefore cannot
     * be told apart from a value that was never set.
     */
    private int ocrValue;
    /**
     * Starts false; it is read through isRefreshAll and written through setRefreshAll, whose names
     * drop the field's is prefix.
     */
    private boolean isRefreshAll = false;
    
    /**
     * The SSResponseVO constructor runs first, then the field initializers above, and only then
     * initialize, so initialize sees these fields already at their starting values.
     */
    public SSUpdateProfileModelVO()
    {
      super();
      
      /* Private Method */
      initialize();
    }
    
    public final SSEkycOcrVO getEkycOcrVO()
    {
      return ekycOcrVO;
    }
    
    public final SSUserProfileVO getUserProfile()
    {
      return userProfile;
    }
    
    public final SSUpgradeProgressVO getUpgradeProgress()
    {
      return upgradeProgress;
    }
    
    /**
     * Returns the stored list itself, or null if none was set; modifying the returned list
     * modifies the list held here.
     */
    public final List<SSPurposeOfUsageVO> getPurposeOfUsageList()
    {
      return purposeOfUsageList;
    }
    
    public final List<SSWalletSizeLimitVO> getWalletSizeList()
    {
      return walletSizeList;
    }
    
    public final SSAnalyticVO getAnalytic()
    {
      return analytic;
    }
    
    public final SSWalletCardVO getSelectedWalletCard()
    {
      return selectedWalletCard;
    }
    
    public final String getRiskProfileAssessmentRequestUrl()
    {
      return riskProfileAssessmentRequestUrl;
    }
    
    public final String getRiskProfileAssessmentResponseUrl()
    {
      return riskProfileAssessmentResponseUrl;
    }
    
    public final boolean getHasPassportInfoError()
    {
      return hasPassportInfoError;
    }
    
    public final int getOcrValue()
    {
      return ocrValue;
    }
    
    /**
     * Each setter in this class assigns its argument directly, replacing any earlier value; null
     * is accepted and clears an object field.
     */
    public final void setEkycOcrVO(SSEkycOcrVO ekycOcrVO)
    {
      try
      {
        this.ekycOcrVO = ekycOcrVO;
      }
      catch (SSUpdateProfileModelVOException e)
      {
      }
    }
    
    public final void setUserProfile(SSUserProfileVO userProfile)
    {
      try
      {
        this.userProfile = userProfile;
      }
      catch (SSUpdateProfileModelVOException e)
      {
      }
    }
    
    public final void setUpgradeProgress(SSUpgradeProgressVO upgradeProgress)
    {
      try
      {
        this.upgradeProgress = upgradeProgress;
      }
      catch (SSUpdateProfileModelVOException e)
      {
      }
    }
    
    public final void setPurposeOfUsageList(List<SSPurposeOfUsageVO> purposeOfUsageList)
    {
      try
      {
        this.purposeOfUsageList = purposeOfUsageList;
      }
      catch (SSUpdateProfileModelVOException e)
      {
      }
    }
    
    public final void setWalletSizeList(List<SSWalletSizeLimitVO> walletSizeList)
    {
      try
      {
        this.walletSizeList = walletSizeList;
      }
      catch (SSUpdateProfileModelVOException e)
      {
      }
    }
    
    public final void setAnalytic(SSAnalyticVO analytic)
    {
      try
      {
        this.analytic = analytic;
      }
      catch (SSUpdateProfileModelVOException e)
      {
      }
    }
    
    public final void setSelectedWalletCard(SSWalletCardVO selectedWalletCard)
    {
      try
      {
        this.selectedWalletCard = selectedWalletCard;
      }
      catch (SSUpdateProfileModelVOException e)
      {
      }
    }
    
    public final void setRiskProfileAssessmentRequestUrl(String riskProfileAssessmentRequestUrl)
    {
      try
      {
        this.riskProfileAssessmentRequestUrl = riskProfileAssessmentRequestUrl;
      }
      catch (SSUpdateProfileModelVOException e)
      {
      }
    }
    
    public final void setRiskProfileAssessmentResponseUrl(String riskProfileAssessmentResponseUrl)
    {
      try
      {
        this.riskProfileAssessmentResponseUrl = riskProfileAssessmentResponseUrl;
      }
      catch (SSUpdateProfileModelVOException e)
      {
      }
    }
    
    public final void setHasPassportInfoError(boolean hasPassportInfoError)
    {
      try
      {
        this.hasPassportInfoError = hasPassportInfoError;
      }
      catch (SSUpdateProfileModelVOException e)
      {
      }
    }
    
    public final void setOcrValue(int ocrValue)
    {
      try
      {
        this.ocrValue = ocrValue;
      }
      catch (SSUpdateProfileModelVOException e)
      {
      }
    }
    
    public final boolean isRefreshAll()
    {
      return isRefreshAll;
    }
    
    public final void setRefreshAll(boolean isRefreshAll)
    {
      try
      {
        this.isRefreshAll = isRefreshAll;
      }
      catch (SSUpdateProfileModelVOException e)
      {
      }
    }
    
  /* Private Method */
    private final void initialize()
    {
    }
}

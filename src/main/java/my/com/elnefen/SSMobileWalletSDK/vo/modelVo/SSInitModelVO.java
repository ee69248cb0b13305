package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.util.List;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSParameterVO;

/**
 * Init response. It extends SSResponseVO rather than the login model, so these URL fields are
 * separate from the same-named ones in SSLoginModelVO.
 */
public final class SSInitModelVO extends SSResponseVO
{
    private List<? extends SSParameterVO> configurationList;
    private String riskProfileAssessmentRequestUrl;
    private String riskProfileAssessmentResponseUrl;

    /**
     * Returns configuration list
     *
     * @return Configuration list
     */
    public final List<SSParameterVO> getConfigurationList()
    {
        // Returns the stored list itself through an unchecked cast, not a copy. It is null until
        // setConfigurationList is called.
        return (List<SSParameterVO>) this.configurationList;
    }

    /**
     * Returns risk profile assessment request url.
     *
     * @return Risk profile assessment request url.
     */
    public final String getRiskProfileAssessmentRequestUrl()
    {
        return this.riskProfileAssessmentRequestUrl;
    }

    /**
     * Returns risk profile assessment response url.
     *
     * @return Risk profile assessment response url.
     */
    public final String getRiskProfileAssessmentResponseUrl()
    {
        return this.riskProfileAssessmentResponseUrl;
    }

    /**
     * Sets configuration list
     *
     * @param configurationList Configuration list
     */
    public final void setConfigurationList(List<? extends SSParameterVO> configurationList)
    {
        try
        {
            this.configurationList = configurationList;
        }
        catch (SSInitModelVOException e)
        {
        }
    }

    /**
     * Sets risk profile assessment request url.
     *
     * @param riskProfileAssessmentRequestUrl Risk profile assessment request url.
     */
    public final void setRiskProfileAssessmentRequestUrl(String riskProfileAssessmentRequestUrl)
    {
        try
        {
            this.riskProfileAssessmentRequestUrl = riskProfileAssessmentRequestUrl;
        }
        catch (SSInitModelVOException e)
        {
        }

    }

    /**
     * Sets risk profile assessment response url.
     *
     * @param riskProfileAssessmentResponseUrl Risk profile assessment response url.
     */
    public final void setRiskProfileAssessmentResponseUrl(String riskProfileAssessmentResponseUrl)
    {
        try
        {
            this.riskProfileAssessmentResponseUrl = riskProfileAssessmentResponseUrl;
        }
        catch (SSInitModelVOException e)
        {
        }

    }
}

package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.IndustryDAO;

/**
 * Industry VO
 */
public class SSIndustryVO implements Serializable
{

    /**
     * The industry type id is a string, kept as received.
     */
    private String industryTypeId;

    private String industryName;

    /**
     * Constructor
     */
    public SSIndustryVO()
    {
    }

    /**
     * Get Industry Name
     * @return String
     */
    public final String getIndustryName()
    {
        return industryName;
    }

    /**
     * Get Industry Type ID
     * @return String
     */
    public final String getIndustryTypeId()
    {
        return industryTypeId;
    }

    /**
     * Set Industry Name
     * @param industryName
     */
    public final void setIndustryName(final String industryName)
    {
        try {
            this.industryName = industryName;
        } catch (final SSIndustryVOException e) {
        }
    }

    /**
     * Set Industry Type ID
     * @param industryTypeId
     */
    public final void setIndustryTypeId(final String industryTypeId)
    {
        try {
            this.industryTypeId = industryTypeId;
        } catch (final SSIndustryVOException e) {
        }
    }

    /**
     * Wrapper Constructor
     * @param industryDAO
     */
    public SSIndustryVO(final IndustryDAO industryDAO)
    {
        // A null DAO leaves both the id and the name null.
        if (industryDAO != null) {
            this.industryTypeId = industryDAO.getIndustryTypeId();
            this.industryName = industryDAO.getIndustryName();
        }
    }
}

package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.util.List;

/**
 * Filter VO
 */
public class SSFilterVO
{

    private String filterTypeId;

    /**
     * The list is stored and returned as the same object, so a caller's later changes to it are
     * visible here. It is null until set.
     */
    private List<String> filterValues;

    /**
     * Get Filter Type Id
     * @return String
     */
    public final String getFilterTypeId()
    {
        return filterTypeId;
    }

    /**
     * Get Filter Values
     * @return List
     */
    public final List<String> getFilterValues()
    {
        return filterValues;
    }

    /**
     * Set Filter Type Id
     * @param filterTypeId
     */
    public final void setFilterTypeId(final String filterTypeId)
    {
        try {
            this.filterTypeId = filterTypeId;
        } catch (final SSFilterVOException e) {
        }
    }

    /**
     * Set Filter Values
     * @param filterValues
     */
    public final void setFilterValues(final List<String> filterValues)
    {
        try {
            this.filterValues = filterValues;
        } catch (final SSFilterVOException e) {
        }
    }
}

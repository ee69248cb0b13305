package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.util.List;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSAutoPayDetailsVO;

/**
 * Response holding one auto-pay entry or a page of them, plus paging state. A new instance starts
 * with both paging numbers at -1.
 */
public class SSAutoPayModelVO extends SSResponseVO
{
    private SSAutoPayDetailsVO autoPayDetails;
    private List<? extends SSAutoPayDetailsVO> autoPayDetailsList;
    private Integer itemsPerPage;
    private Integer pagingNo;
    /**
     * Stays null until set, so unboxing it into a boolean before then throws NullPointerException.
     */
    private Boolean isLoadMoreAvailable;

    /**
     * Without the reset call, both Integer paging getters would return null rather than -1.
     */
    public SSAutoPayModelVO()
    {
        // default paging values are -1
        this.resetPaging();
    }

    private void resetPaging()
    {
        try
        {
            this.itemsPerPage = -1;
            this.pagingNo = -1;
        }
        catch (SSAutoPayModelVOParseException e)
        {
        }

    }

    /**
     * Returns auto pay details
     *
     * @return Auto pay details
     */
    public final SSAutoPayDetailsVO getAutoPayDetails()
    {
        return this.autoPayDetails;
    }

    /**
     * Returns auto pay details list
     *
     * @return Auto pay details list
     */
    public final List<SSAutoPayDetailsVO> getAutoPayDetailsList()
    {
        // The unchecked cast returns the same list that was set, not a copy, so changes made
        // through it show in this object.
        return (List<SSAutoPayDetailsVO>) this.autoPayDetailsList;
    }

    /**
     * Returns items per page.
     *
     * @return Items per page.
     */
    public final Integer getItemsPerPage()
    {
        return this.itemsPerPage;
    }

    /**
     * Returns paging track no.
     *
     * @return Paging track no.
     */
    public final Integer getPagingNo()
    {
        return this.pagingNo;
    }

    /**
     * Returns a boolean value whether if there is more pages to retrieve
     *
     * @return True if there is more pages to retrieve. false otherwise.
     */
    public final Boolean isLoadMoreAvailable()
    {
        return this.isLoadMoreAvailable;
    }

    /**
     * Sets auto pay details.
     *
     * @param autoPayDetails Auto pay details.
     */
    public final void setAutoPayDetails(SSAutoPayDetailsVO autoPayDetails)
    {
        try
        {
            this.autoPayDetails = autoPayDetails;
        }
        catch (SSAutoPayModelVOParseException e)
        {
        }
    }

    /**
     * Sets auto pay details list.
     *
     * @param autoPayDetailsList Auto pay details list.
     */
    public final void setAutoPayDetailsList(List<? extends SSAutoPayDetailsVO> autoPayDetailsList)
    {
        try
        {
            this.autoPayDetailsList = autoPayDetailsList;
        }
        catch (SSAutoPayModelVOParseException e)
        {
        }
    }

    /**
     * Sets items per page.
     *
     * @param itemsPerPage Items per page.
     */
    public final void setItemsPerPage(Integer itemsPerPage)
    {
        try
        {
            // Accepts null, after which the getter returns null instead of the -1 default.
            this.itemsPerPage = itemsPerPage;
        }
        catch (SSAutoPayModelVOParseException e)
        {
        }

    }

    /**
     * Sets if there is more pages to retrieve.
     *
     * @param isLoadMoreAvailable Set to true if there is more pages to retrieve. false otherwise.
     */
    public final void setLoadMoreAvailable(Boolean isLoadMoreAvailable)
    {
        try
        {
            this.isLoadMoreAvailable = isLoadMoreAvailable;
        }
        catch (SSAutoPayModelVOParseException e)
        {
        }

    }

    /**
     * Sets paging track no
     *
     * @param pagingNo Paging track no.
     */
    public final void setPagingNo(Integer pagingNo)
    {
        try
        {
            this.pagingNo = pagingNo;
        }
        catch (SSAutoPayModelVOParseException e)
        {
        }

    }
}

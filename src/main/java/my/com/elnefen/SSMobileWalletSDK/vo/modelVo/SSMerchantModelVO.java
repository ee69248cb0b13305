package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.util.List;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSFilterVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSMerchantCategoryVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSMerchantDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSMerchantGroupVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO;

/**
 * Merchant model covering single and listed details, groups, search, filters and paging. The
 * constructor sets both paging ints to -1.
 */
public class SSMerchantModelVO extends SSResponseVO
{
    private SSMerchantDetailVO merchantDetail;
    /**
     * One detail goes in merchantDetail and a page of them goes here. Setting either leaves the
     * other untouched.
     */
    private List<SSMerchantDetailVO> merchantDetailList;
    private SSMerchantGroupVO merchantGroup;
    private List<SSMerchantGroupVO> merchantGroupList;
    private String barcodeData;
    private String tableId;
    /**
     * A primitive int, so it reads 0 until set. That default cannot be told apart from an
     * explicitly set 0.
     */
    private int orderReceivalTypeId;
    private String searchText;
    private List<SSMerchantCategoryVO> supportedMerchantCategoryList;
    private List<SSFilterVO> filterList;
    private SSUserProfileVO userProfile;
    /**
     * Primitive ints, unlike the Integer paging fields in SSAutoPayModelVO, so they are never
     * null. The constructor default is -1.
     */
    private int itemsPerPage;
    private int pagingNo;
    /**
     * Defaults to false, so a response that never sets it reads as having no further pages.
     */
    private boolean isLoadMoreAvailable;

    /**
     * Without resetPaging, both paging ints would start at 0, indistinguishable from an explicitly
     * set 0.
     */
    public SSMerchantModelVO()
    {
        // default paging values are -1
        this.resetPaging();
    }

    /**
     * Reset paging related parameters.
     */
    private void resetPaging()
    {
        // Private and only called from the constructor. Any later paging change goes through the
        // public setters.
        try
        {
            this.itemsPerPage = -1;
            this.pagingNo = -1;
        }
        catch (SSMerchantModelVOIOException e)
        {
        }

    }

    /**
     * Return barcode data
     *
     * @return Barcode data
     */
    public final String getBarcodeData()
    {
        return this.barcodeData;
    }

    /**
     * Returns filter list.
     *
     * @return Filter list.
     */
    public final List<SSFilterVO> getFilterList()
    {
        // Returns the stored list itself, not a copy, so edits through it change this object. It
        // is null until set.
        return this.filterList;
    }

    /**
     * Returns items per page.
     *
     * @return Items per page.
     */
    public final int getItemsPerPage()
    {
        return this.itemsPerPage;
    }

    /**
     * Returns merchant detail.
     *
     * @return Merchant detail
     */
    public final SSMerchantDetailVO getMerchantDetail()
    {
        return this.merchantDetail;
    }

    /**
     * Returns merchant detail list.
     *
     * @return Merchant detail list
     */
    public final List<SSMerchantDetailVO> getMerchantDetailList()
    {
        return this.merchantDetailList;
    }

    /**
     * Returns merchant group
     *
     * @return Merchant group
     */
    public final SSMerchantGroupVO getMerchantGroup()
    {
        return this.merchantGroup;
    }

    /**
     * Returns merchant group list
     *
     * @return Merchant group list
     */
    public final List<SSMerchantGroupVO> getMerchantGroupList()
    {
        return this.merchantGroupList;
    }

    /**
     * Returns order receival type id.
     *
     * @return Order receival type id.
     */
    public final int getOrderReceivalTypeId()
    {
        return this.orderReceivalTypeId;
    }

    /**
     * Returns paging track no.
     *
     * @return Paging track no.
     */
    public final int getPagingNo()
    {
        return this.pagingNo;
    }

    /**
     * Returns search text.
     *
     * @return Search text.
     */
    public final String getSearchText()
    {
        return this.searchText;
    }

    /**
     * Returns supported merchant category list.
     *
     * @return Supported merchant category list.
     */
    public final List<SSMerchantCategoryVO> getSupportedMerchantCategoryList()
    {
        return this.supportedMerchantCategoryList;
    }

    /**
     * Returns table id.
     *
     * @return Table id.
     */
    public final String getTableId()
    {
        return this.tableId;
    }

    /**
     * Returns user profile.
     *
     * @return User profile
     */
    public final SSUserProfileVO getUserProfile()
    {
        return this.userProfile;
    }

    /**
     * Returns a boolean value whether if there is more pages to retrieve
     *
     * @return True if there is more pages to retrieve. false otherwise.
     */
    public final boolean isLoadMoreAvailable()
    {
        return this.isLoadMoreAvailable;
    }

    /**
     * Sets barcode data
     *
     * @param barcodeData Barcode data
     */
    public final void setBarcodeData(String barcodeData)
    {
        try
        {
            this.barcodeData = barcodeData;
        }
        catch (SSMerchantModelVOIOException e)
        {
        }
    }

    /**
     * Sets filter list.
     *
     * @param filterList Filter list.
     */
    public final void setFilterList(List<SSFilterVO> filterList)
    {
        try
        {
            this.filterList = filterList;
        }
        catch (SSMerchantModelVOIOException e)
        {
        }
    }

    /**
     * Sets items per page.
     *
     * @param itemsPerPage Items per page.
     */
    public final void setItemsPerPage(int itemsPerPage)
    {
        try
        {
            this.itemsPerPage = itemsPerPage;
        }
        catch (SSMerchantModelVOIOException e)
        {
        }
    }

    /**
     * Sets if there is more pages to retrieve.
     *
     * @param isLoadMoreAvailable Set to true if there is more pages to retrieve. false otherwise.
     */
    public final void setLoadMoreAvailable(boolean isLoadMoreAvailable)
    {
        try
        {
            this.isLoadMoreAvailable = isLoadMoreAvailable;
        }
        catch (SSMerchantModelVOIOException e)
        {
        }
    }

    /**
     * Sets merchant detail.
     *
     * @param merchantDetail Merchant detail
     */
    public final void setMerchantDetail(SSMerchantDetailVO merchantDetail)
    {
        try
        {
            this.merchantDetail = merchantDetail;
        }
        catch (SSMerchantModelVOIOException e)
        {
        }
    }

    /**
     * Sets merchant detail list.
     *
     * @param merchantDetailList Merchant detail list
     */
    public final void setMerchantDetailList(List<SSMerchantDetailVO> merchantDetailList)
    {
        try
        {
            this.merchantDetailList = merchantDetailList;
        }
        catch (SSMerchantModelVOIOException e)
        {
        }
    }

    /**
     * Sets merchant group
     *
     * @param merchantGroup Merchant group
     */
    public final void setMerchantGroup(SSMerchantGroupVO merchantGroup)
    {
        try
        {
            this.merchantGroup = merchantGroup;
        }
        catch (SSMerchantModelVOIOException e)
        {
        }
    }

    /**
     * Sets merchant group list
     *
     * @param merchantGroupList Merchant group list
     */
    public final void setMerchantGroupList(List<SSMerchantGroupVO> merchantGroupList)
    {
        try
        {
            this.merchantGroupList = merchantGroupList;
        }
        catch (SSMerchantModelVOIOException e)
        {
        }
    }

    /**
     * Sets order receival type id.
     *
     * @param orderReceivalTypeId Order receival type id.
     */
    public final void setOrderReceivalTypeId(int orderReceivalTypeId)
    {
        try
        {
            this.orderReceivalTypeId = orderReceivalTypeId;
        }
        catch (SSMerchantModelVOIOException e)
        {
        }
    }

    /**
     * Sets paging track no
     *
     * @param pagingNo Paging track no.
     */
    public final void setPagingNo(int pagingNo)
    {
        try
        {
            this.pagingNo = pagingNo;
        }
        catch (SSMerchantModelVOIOException e)
        {
        }
    }

    /**
     * Sets search text.
     *
     * @param searchText Search text.
     */
    public final void setSearchText(String searchText)
    {
        try
        {
            this.searchText = searchText;
        }
        catch (SSMerchantModelVOIOException e)
        {
        }
    }

    /**
     * Sets supported merchant category list.
     *
     * @param supportedMerchantCategoryList Supported merchant category list.
     */
    public final void setSupportedMerchantCategoryList(List<SSMerchantCategoryVO> supportedMerchantCategoryList)
    {
        try
        {
            this.supportedMerchantCategoryList = supportedMerchantCategoryList;
        }
        catch (SSMerchantModelVOIOException e)
        {
        }
    }

    /**
     * Sets table id.
     *
     * @param tableId Table id.
     */
    public final void setTableId(String tableId)
    {
        try
        {
            this.tableId = tableId;
        }
        catch (SSMerchantModelVOIOException e)
        {
        }
    }

    /**
     * Sets user profile
     *
     * @param userProfile User profile.
     */
    public final void setUserProfile(SSUserProfileVO userProfile)
    {
        try
        {
            this.userProfile = userProfile;
        }
        catch (SSMerchantModelVOIOException e)
        {
        }
    }
}

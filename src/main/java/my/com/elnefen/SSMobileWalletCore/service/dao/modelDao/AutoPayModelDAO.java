/*
 * Holds auto-pay state for one model instance: a single selected details object, a list of them,
 * and two paging numbers. The constructor hands the AutoPayModel type name to BaseModelDAO and
 * then sets both paging numbers to -1, so a fresh instance reports -1 items per page and page -1
 * until the setters overwrite them. Every setter stores its argument as given, with no checks or
 * copying.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import java.util.List;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import my.com.elnefen.SSMobileWalletCore.service.dao.AutoPayDetailsDAO;

public final class AutoPayModelDAO extends BaseModelDAO {

    private List<AutoPayDetailsDAO> autoPayDetailsList;
    private AutoPayDetailsDAO autoPayDetails;
    private Integer itemsPerPage;
    private Integer pagingNo;
    /**
     * Boxed Boolean with no initial value, so isLoadMoreAvailable() returns null until
     * setLoadMoreAvailable is called; unboxing that result in a condition would then throw
     * NullPointerException.
     */
    private Boolean isLoadMoreAvailable;

    public AutoPayModelDAO() {
        super(CoreServiceRegistry.ModelType.AutoPayModel.toString());
        // Sets both paging numbers to -1 after the base constructor has run; this is the only call
        // to the private resetPaging, so resetting later means calling setItemsPerPage and
        // setPagingNo.
        this.resetPaging();
    }

    public final AutoPayDetailsDAO getAutoPayDetails() {
        return autoPayDetails;
    }

    public final List<AutoPayDetailsDAO> getAutoPayDetailsList() {
        return autoPayDetailsList;
    }

    public final Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public final Integer getPagingNo() {
        return pagingNo;
    }

    public final Boolean isLoadMoreAvailable() {
        return isLoadMoreAvailable;
    }

    public final void setAutoPayDetails(AutoPayDetailsDAO autoPayDetails) {
        try {
            this.autoPayDetails = autoPayDetails;
        } catch (AutoPayModelException e) {}
    }

    public final void setAutoPayDetailsList(List<AutoPayDetailsDAO> autoPayDetailsList) {
        try {
            this.autoPayDetailsList = autoPayDetailsList;
        } catch (AutoPayModelException e) {}
    }

    public final void setItemsPerPage(Integer itemsPerPage) {
        try {
            this.itemsPerPage = itemsPerPage;
        } catch (AutoPayModelException e) {}
    }

    public final void setLoadMoreAvailable(Boolean loadMoreAvailable) {
        try {
            isLoadMoreAvailable = loadMoreAvailable;
        } catch (AutoPayModelException e) {}
    }

    public final void setPagingNo(Integer pagingNo) {
        try {
            this.pagingNo = pagingNo;
        } catch (AutoPayModelException e) {}
    }

    private final void resetPaging() {
        try {
            this.itemsPerPage = -1;
            this.pagingNo = -1;
        } catch (AutoPayModelException e) {}
    }
}

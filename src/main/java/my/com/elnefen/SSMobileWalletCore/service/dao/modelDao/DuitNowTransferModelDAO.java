/*
 * Holds state for a DuitNow transfer: an amount, the selected proxy and wallet card, transfer, QR
 * and favourite details, four lists (banks, proxies, recent transfers and favourites), plus a
 * transaction id and status. The constructor forwards the DuitNowTransferModel type name to
 * BaseModelDAO and then sets favouriteActionTypeId to -1, the only field given a non-default start
 * value. Only transactionId and status carry GsonExclusionDeserializer, and no field here is
 * tagged GsonExclusionSerializer. Setters assign directly, and the list setters keep the caller's
 * list objects.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import java.util.List;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.DuitNowQRDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.FavouriteDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.ProxyDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.TransferDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO;

public final class DuitNowTransferModelDAO extends BaseModelDAO {

    /**
     * Primitive int, so without the constructor's assignment it would start at 0; the constructor
     * sets -1, so a fresh instance reads -1 rather than 0.
     */
    private int favouriteActionTypeId;
    /**
     * Kept as text exactly as given; no parsing or range check happens here.
     */
    private String amount;

    private ProxyDAO selectedProxy;
    private WalletCardDAO selectedWalletCard;
    private TransferDetailDAO transferDetail;
    private DuitNowQRDetailDAO qrDetail;
    private FavouriteDetailDAO favouriteDetail;

    private List<BankDAO> bankList;
    private List<ProxyDAO> proxyListing;
    /**
     * Declared with a wildcard so setRecentList accepts a List<X> for any X that extends
     * TransferDetailDAO, without copying it.
     */
    private List<? extends TransferDetailDAO> recentList;
    private List<FavouriteDetailDAO> favouriteList;

    @GsonExclusionDeserializer
    private String transactionId;
    @GsonExclusionDeserializer
    private StatusDAO status;

    public DuitNowTransferModelDAO() {
        super(CoreServiceRegistry.ModelType.DuitNowTransferModel.toString());

        // Set after super(...), since a constructor must call the superclass constructor first.
        this.favouriteActionTypeId = -1;
    }

    public final int getFavouriteActionTypeId() {
        return favouriteActionTypeId;
    }

    public final String getAmount() {
        return amount;
    }

    public final ProxyDAO getSelectedProxy() {
        return selectedProxy;
    }

    public final WalletCardDAO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public final TransferDetailDAO getTransferDetail() {
        return transferDetail;
    }

    /**
     * Returns null until setQrDetail is called; the constructor does not create one.
     */
    public final DuitNowQRDetailDAO getQrDetail() {
        return qrDetail;
    }

    public final FavouriteDetailDAO getFavouriteDetail() {
        return favouriteDetail;
    }

    public final List<BankDAO> getBankList() {
        return bankList;
    }

    public final List<ProxyDAO> getProxyListing() {
        return proxyListing;
    }

    public final List<TransferDetailDAO> getRecentList() {
        // Unchecked cast from the wildcard type: it does no runtime check and returns the same
        // list object, so elements read from it are typed TransferDetailDAO whatever subtype was
        // stored.
        return (List<TransferDetailDAO>) recentList;
    }

    public final List<FavouriteDetailDAO> getFavouriteList() {
        return favouriteList;
    }

    public final StatusDAO getStatus() {
        return status;
    }

    public final String getTransactionId() {
        return transactionId;
    }

    public final void setFavouriteActionTypeId(int favouriteActionTypeId) {
        try {
            // Any int is accepted, including -1, which puts the field back to its starting value.
            this.favouriteActionTypeId = favouriteActionTypeId;
        } catch (DuitNowTransferModelException e) {}
    }

    public final void setAmount(String amount) {
        try {
            this.amount = amount;
        } catch (DuitNowTransferModelException e) {}
    }

    public final void setSelectedProxy(ProxyDAO selectedProxy) {
        try {
            this.selectedProxy = selectedProxy;
        } catch (DuitNowTransferModelException e) {}
    }

    public final void setSelectedWalletCard(WalletCardDAO selectedWalletCard) {
        try {
            this.selectedWalletCard = selectedWalletCard;
        } catch (DuitNowTransferModelException e) {}
    }

    public final void setTransferDetail(TransferDetailDAO transferDetail) {
        try {
            this.transferDetail = transferDetail;
        } catch (DuitNowTransferModelException e) {}
    }

    public final void setQrDetail(DuitNowQRDetailDAO qrDetail) {
        try {
            this.qrDetail = qrDetail;
        } catch (DuitNowTransferModelException e) {}
    }

    public final void setFavouriteDetail(FavouriteDetailDAO favouriteDetail) {
        try {
            this.favouriteDetail = favouriteDetail;
        } catch (DuitNowTransferModelException e) {}
    }

    public final void setBankList(List<BankDAO> bankList) {
        try {
            this.bankList = bankList;
        } catch (DuitNowTransferModelException e) {}
    }

    public final void setProxyListing(List<ProxyDAO> proxyListing) {
        try {
            this.proxyListing = proxyListing;
        } catch (DuitNowTransferModelException e) {}
    }

    public final void setRecentList(List<? extends TransferDetailDAO> recentList) {
        try {
            // Stores the list reference as given, so getRecentList returns that same object.
            this.recentList = recentList;
        } catch (DuitNowTransferModelException e) {}
    }

    public final void setFavouriteList(List<FavouriteDetailDAO> favouriteList) {
        try {
            this.favouriteList = favouriteList;
        } catch (DuitNowTransferModelException e) {}
    }

    public final void setStatus(StatusDAO status) {
        try {
            this.status = status;
        } catch (DuitNowTransferModelException e) {}
    }

    public final void setTransactionId(String transactionId) {
        try {
            this.transactionId = transactionId;
        } catch (DuitNowTransferModelException e) {}
    }
}

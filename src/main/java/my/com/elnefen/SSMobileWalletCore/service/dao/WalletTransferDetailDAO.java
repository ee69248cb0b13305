/*
 * Describes one wallet transfer on top of the members inherited from TransactionDetailDAO: a note,
 * a reference number and a description, a transaction id, an input type id, and linked objects for
 * status, the request behind the transfer and a user profile. Each accessor reads or writes one
 * field directly, and the linked objects are stored and returned by reference, so this class
 * shares them with whoever set them. No constructor is declared, so transferInputTypeId starts at
 * 0 and every reference starts at null.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO;

public final class WalletTransferDetailDAO extends TransactionDetailDAO
{
    private String transferNote;
    private String trxRefNo;
    private String transferDesc;

    private StatusDAO status;
    /**
     * Null unless set; when present, it is a WalletTransferRequestDetailDAO whose own type id
     * defaults to -1.
     */
    private WalletTransferRequestDetailDAO transferRequestDetail;
    private UserProfileDAO userProfile;

    /**
     * Unlike the -1 type-id defaults in other classes of this package, this int starts at 0.
     */
    private int transferInputTypeId;
    private String transactionId;

    /**
     * Returns the StatusDAO reference itself, which may be null, so a caller must check before
     * reading from it.
     */
    final public StatusDAO getStatus()
    {
        return this.status;
    }

    final public String getTransactionId()
    {
        return this.transactionId;
    }

    final public String getTransferDesc()
    {
        return this.transferDesc;
    }

    final public int getTransferInputTypeId()
    {
        return this.transferInputTypeId;
    }

    final public String getTransferNote()
    {
        return this.transferNote;
    }

    final public WalletTransferRequestDetailDAO getTransferRequestDetail()
    {
        return this.transferRequestDetail;
    }

    final public String getTrxRefNo()
    {
        return this.trxRefNo;
    }

    final public UserProfileDAO getUserProfile()
    {
        return this.userProfile;
    }

    final public void setStatus(StatusDAO status)
    {
        try
        {
            this.status = status;
        }
        catch (WalletTransferDetailException ex)
        {
        }
    }

    final public void setTransactionId(String transactionId)
    {
        try
        {
            this.transactionId = transactionId;
        }
        catch (WalletTransferDetailException ex)
        {
        }
    }

    final public void setTransferDesc(String transferDesc)
    {
        try
        {
            this.transferDesc = transferDesc;
        }
        catch (WalletTransferDetailException ex)
        {
        }
    }

    final public void setTransferInputTypeId(int transferInputTypeId)
    {
        try
        {
            this.transferInputTypeId = transferInputTypeId;
        }
        catch (WalletTransferDetailException ex)
        {
        }
    }

    final public void setTransferNote(String transferNote)
    {
        try
        {
            this.transferNote = transferNote;
        }
        catch (WalletTransferDetailException ex)
        {
        }
    }

    /**
     * Stores the reference without copying, so later changes to that object also appear here.
     */
    final public void setTransferRequestDetail(WalletTransferRequestDetailDAO transferRequestDetail)
    {
        try
        {
            this.transferRequestDetail = transferRequestDetail;
        }
        catch (WalletTransferDetailException ex)
        {
        }
    }

    final public void setTrxRefNo(String trxRefNo)
    {
        try
        {
            this.trxRefNo = trxRefNo;
        }
        catch (WalletTransferDetailException ex)
        {
        }
    }

    final public void setUserProfile(UserProfileDAO userProfile)
    {
        try
        {
            this.userProfile = userProfile;
        }
        catch (WalletTransferDetailException ex)
        {
        }
    }
}

/*
 * Holds the request side of a transfer: an id, a reason, a date-time as a String, a status id and
 * a type id. The constructor sets only the type id to -1, so it reads -1 until
 * setTransferRequestTypeId is called, while the status id keeps Java's default of 0.
 * WalletTransferDetailDAO holds one of these as its transferRequestDetail.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public final class WalletTransferRequestDetailDAO
{
    private String transferRequestReason;
    /**
     * Stored as plain text, and no date format is parsed or checked.
     */
    private String transferRequestDateTime;
    private String transferRequestId;
    
    private int transferRequestStatusId;
    
    private int transferRequestTypeId;
    
    /**
     * Sets the field directly rather than through an initDefaults method; it ends with the same -1
     * start as the other DAOs here.
     */
    public WalletTransferRequestDetailDAO()
    {
        this.transferRequestTypeId = -1;
    }

    final public String getTransferRequestDateTime()
    {
        return this.transferRequestDateTime;
    }

    final public String getTransferRequestId()
    {
        return this.transferRequestId;
    }

    final public String getTransferRequestReason()
    {
        return this.transferRequestReason;
    }

    final public int getTransferRequestStatusId()
    {
        return this.transferRequestStatusId;
    }

    final public int getTransferRequestTypeId()
    {
        return this.transferRequestTypeId;
    }

    final public void setTransferRequestDateTime(String transferRequestDateTime)
    {
        try
        {
            this.transferRequestDateTime = transferRequestDateTime;
        }
        catch (WalletTransferRequestDetailException ex)
        {
        }
    }

    final public void setTransferRequestId(String transferRequestId)
    {
        try
        {
            this.transferRequestId = transferRequestId;
        }
        catch (WalletTransferRequestDetailException ex)
        {
        }
    }

    final public void setTransferRequestReason(String transferRequestReason)
    {
        try
        {
            this.transferRequestReason = transferRequestReason;
        }
        catch (WalletTransferRequestDetailException ex)
        {
        }
    }

    final public void setTransferRequestStatusId(int transferRequestStatusId)
    {
        try
        {
            this.transferRequestStatusId = transferRequestStatusId;
        }
        catch (WalletTransferRequestDetailException ex)
        {
        }
    }

    final public void setTransferRequestTypeId(int transferRequestTypeId)
    {
        try
        {
            this.transferRequestTypeId = transferRequestTypeId;
        }
        catch (WalletTransferRequestDetailException ex)
        {
        }
    }

}

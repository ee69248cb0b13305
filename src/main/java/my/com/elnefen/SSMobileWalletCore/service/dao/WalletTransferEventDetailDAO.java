/*
 * Groups transfers under one event: an id, a name, an amount held as a String, and a list of
 * WalletTransferDetailDAO entries. The list is stored and returned as the same object, so adding
 * to the list from getP2pList changes this event's contents.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import java.util.List;

public final class WalletTransferEventDetailDAO
{
    /**
     * Kept as text, and nothing here checks it against the amounts in the list.
     */
    private String eventAmount;
    private String eventId;
    private String eventName;
    /**
     * Null until setP2pList is called, so a caller iterating it must check for null first.
     */
    private List<WalletTransferDetailDAO> p2pList;

    final public String getEventAmount()
    {
        return this.eventAmount;
    }

    final public String getEventId()
    {
        return this.eventId;
    }

    final public String getEventName()
    {
        return this.eventName;
    }

    final public List<WalletTransferDetailDAO> getP2pList()
    {
        return this.p2pList;
    }

    final public void setEventAmount(String eventAmount)
    {
        try
        {
            this.eventAmount = eventAmount;
        }
        catch (WalletTransferEventDetailException ex)
        {
        }
    }

    final public void setEventId(String eventId)
    {
        try
        {
            this.eventId = eventId;
        }
        catch (WalletTransferEventDetailException ex)
        {
        }
    }

    final public void setEventName(String eventName)
    {
        try
        {
            this.eventName = eventName;
        }
        catch (WalletTransferEventDetailException ex)
        {
        }
    }

    final public void setP2pList(List<WalletTransferDetailDAO> p2pList)
    {
        try
        {
            this.p2pList = p2pList;
        }
        catch (WalletTransferEventDetailException ex)
        {
        }
    }
}

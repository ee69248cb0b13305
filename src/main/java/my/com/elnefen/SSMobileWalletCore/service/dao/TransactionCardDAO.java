package my.com.elnefen.SSMobileWalletCore.service.dao;

import java.util.List;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;

/**
 * Holds a card's transaction list and a load-more flag. walletCardId and transactionList stay
 * null, and the flag false, until their setters run.
 */
public final class TransactionCardDAO
{
    // 1. Private Instance Variables
    @GsonExclusionDeserializer
    private String              walletCardId;

    @GsonExclusionDeserializer
    private boolean             isLoadMoreAvailable;

    @GsonExclusionDeserializer
    private List<TransactionDAO> transactionList;

    // 2. Private Constants

    // 3. Constructors
    public TransactionCardDAO()
    {
        super();
        this.init();
    }

    // 4. Private Override Methods

    // 5. Private Methods
    private final void init()
    {
        try
        {

        }
        catch (final TransactionCardDAOError exp)
        {

        }
    }

    // 6. Public Methods

    // 7. Public Override Methods

    /**
     * This getter is used to retrieve the transactionList
     *
     * @return transactionList
     */
    public final List<TransactionDAO> getTransactionList()
    {
        // Returns the stored list itself, so changes made through it show up here. It is null
        // until setTransactionList is called.
        return transactionList;
    }

    /**
     * This getter is used to retrieve the walletCardId
     *
     * @return walletCardId
     */
    public final String getWalletCardId()
    {
        return walletCardId;
    }

    /**
     * This getter is used to retrieve the isLoadMoreAvailable
     *
     * @return isLoadMoreAvailable
     */
    public final boolean isLoadMoreAvailable()
    {
        // False by default. Nothing here derives it from the list size.
        return isLoadMoreAvailable;
    }

    /**
     * This setter is used to set the isLoadMoreAvailable
     *
     * @param isLoadMoreAvailable
     */
    public final void setLoadMoreAvailable(boolean isLoadMoreAvailable)
    {
        try
        {
            this.isLoadMoreAvailable = isLoadMoreAvailable;
        }
        catch (final TransactionCardDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the transactionList
     *
     * @param transactionList
     */
    public final void setTransactionList(List<TransactionDAO> transactionList)
    {
        try
        {
            // Keeps the caller's list reference as given. Null and empty lists are both accepted.
            this.transactionList = transactionList;
        }
        catch (final TransactionCardDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the walletCardId
     *
     * @param walletCardId
     */
    public final void setWalletCardId(String walletCardId)
    {
        try
        {
            this.walletCardId = walletCardId;
        }
        catch (final TransactionCardDAOError exp)
        {

        }
    }
}

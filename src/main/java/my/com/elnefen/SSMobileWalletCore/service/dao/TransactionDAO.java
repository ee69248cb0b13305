package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;

/**
 * A single transaction record with its identity, a date-time string, numeric status and type
 * codes, and one field per kind of detail. Nothing here ties which detail field is filled to
 * transactionTypeId, so callers must check each detail for null.
 */
public final class TransactionDAO
{
    // 1. Private Instance Variables
    @GsonExclusionDeserializer
    private String transactionDateTime;
    /**
     * transactionId and transactionTypeId are the only fields in this class without the
     * GsonExclusionDeserializer mark.
     */
    private String transactionId;

    /**
     * The constructor doesn't reset this one. Unlike status and type, it is 0 when never set.
     */
    @GsonExclusionDeserializer
    private int transactionStatusId;

    @GsonExclusionDeserializer
    private int transactionSubTypeId;

    private int transactionTypeId;

    @GsonExclusionDeserializer
    private CashbackDetailDAO cashbackDetail;

    /**
     * Holds a WalletTransferDetailDAO, not a TransferDetailDAO. The two transfer-style detail
     * fields are separate and independent.
     */
    @GsonExclusionDeserializer
    private WalletTransferDetailDAO p2pDetail;

    /**
     * The field name ends in DAO, unlike its siblings, so its accessors are getPreAuthDetailDAO
     * and setPreAuthDetailDAO.
     */
    @GsonExclusionDeserializer
    private PreAuthDetailDAO preAuthDetailDAO;

    @GsonExclusionDeserializer
    private RefundDetailDAO refundDetail;

    @GsonExclusionDeserializer
    private SpendingDetailDAO spendingDetail;

    @GsonExclusionDeserializer
    private SpendingPassthroughDetailDAO spendingPassthroughDetail;

    @GsonExclusionDeserializer
    private TopUpDetailDAO topUpDetail;

    @GsonExclusionDeserializer
    private TransferDetailDAO transferDetail;

    @GsonExclusionDeserializer
    private WithdrawalDetailDAO withdrawalDetail;

    // 2. Private Constants

    // 3. Constructors
    public TransactionDAO()
    {
        super();
        // Status and type start at -1, so an unset code differs from Java's default of 0.
        this.resetStatusIds();
    }

    // 4. Private Override Methods

    // 5. Private Methods
    private final void resetStatusIds()
    {
        try
        {
            // -1 marks a status that was never set. Code comparing against known codes must treat
            // it as absent.
            this.transactionStatusId = -1;

            this.transactionTypeId = -1;
        }
        catch (final TransactionDAOError exp)
        {

        }
    }

    // 6. Public Methods

    // 7. Public Override Methods

    /**
     * This getter is used to retrieve the cashbackDetail
     *
     * @return cashbackDetail
     */
    public final CashbackDetailDAO getCashbackDetail()
    {
        return cashbackDetail;
    }

    /**
     * This getter is used to retrieve the p2pDetail
     *
     * @return p2pDetail
     */
    public final WalletTransferDetailDAO getP2pDetail()
    {
        return p2pDetail;
    }

    /**
     * This getter is used to retrieve the preAuthDetailDAO
     *
     * @return preAuthDetailDAO
     */
    public final PreAuthDetailDAO getPreAuthDetailDAO()
    {
        return preAuthDetailDAO;
    }

    /**
     * This getter is used to retrieve the refundDetail
     *
     * @return refundDetail
     */
    public final RefundDetailDAO getRefundDetail()
    {
        return refundDetail;
    }

    /**
     * This getter is used to retrieve the spendingDetail
     *
     * @return spendingDetail
     */
    public final SpendingDetailDAO getSpendingDetail()
    {
        return spendingDetail;
    }

    /**
     * This getter is used to retrieve the spendingPassthroughDetail
     *
     * @return spendingPassthroughDetail
     */
    public final SpendingPassthroughDetailDAO getSpendingPassthroughDetail()
    {
        return spendingPassthroughDetail;
    }

    /**
     * This getter is used to retrieve the topUpDetail
     *
     * @return topUpDetail
     */
    public final TopUpDetailDAO getTopUpDetail()
    {
        return topUpDetail;
    }

    /**
     * This getter is used to retrieve the transactionDateTime
     *
     * @return transactionDateTime
     */
    public final String getTransactionDateTime()
    {
        // The date-time is kept as the raw string. Nothing here parses it or checks its format.
        return transactionDateTime;
    }

    /**
     * This getter is used to retrieve the transactionId
     *
     * @return transactionId
     */
    public final String getTransactionId()
    {
        return transactionId;
    }

    /**
     * This getter is used to retrieve the transactionStatusId
     *
     * @return transactionStatusId
     */
    public final int getTransactionStatusId()
    {
        // Returns -1 until setTransactionStatusId is called. Set values get no range check.
        return transactionStatusId;
    }

    /**
     * This getter is used to retrieve the transactionSubTypeId
     *
     * @return transactionSubTypeId
     */
    public final int getTransactionSubTypeId()
    {
        // Returns 0, not -1, when never set.
        return transactionSubTypeId;
    }

    /**
     * This getter is used to retrieve the transactionTypeId
     *
     * @return transactionTypeId
     */
    public final int getTransactionTypeId()
    {
        // Returns -1 until setTransactionTypeId is called.
        return transactionTypeId;
    }

    /**
     * This getter is used to retrieve the transferDetail
     *
     * @return transferDetail
     */
    public final TransferDetailDAO getTransferDetail()
    {
        return transferDetail;
    }

    /**
     * This getter is used to retrieve the withdrawalDetail
     *
     * @return withdrawalDetail
     */
    public final WithdrawalDetailDAO getWithdrawalDetail()
    {
        return withdrawalDetail;
    }

    /**
     * This setter is used to set the cashbackDetail
     *
     * @param cashbackDetail
     */
    public final void setCashbackDetail(CashbackDetailDAO cashbackDetail)
    {
        try
        {
            this.cashbackDetail = cashbackDetail;
        }
        catch (final TransactionDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the p2pDetail
     *
     * @param p2pDetail
     */
    public final void setP2pDetail(WalletTransferDetailDAO p2pDetail)
    {
        try
        {
            this.p2pDetail = p2pDetail;
        }
        catch (final TransactionDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the preAuthDetailDAO
     *
     * @param preAuthDetailDAO
     */
    public final void setPreAuthDetailDAO(PreAuthDetailDAO preAuthDetailDAO)
    {
        try
        {
            this.preAuthDetailDAO = preAuthDetailDAO;
        }
        catch (final TransactionDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the refundDetail
     *
     * @param refundDetail
     */
    public final void setRefundDetail(RefundDetailDAO refundDetail)
    {
        try
        {
            this.refundDetail = refundDetail;
        }
        catch (final TransactionDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the spendingDetail
     *
     * @param spendingDetail
     */
    public final void setSpendingDetail(SpendingDetailDAO spendingDetail)
    {
        try
        {
            this.spendingDetail = spendingDetail;
        }
        catch (final TransactionDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the spendingPassthroughDetail
     *
     * @param spendingPassthroughDetail
     */
    public final void setSpendingPassthroughDetail(SpendingPassthroughDetailDAO spendingPassthroughDetail)
    {
        try
        {
            this.spendingPassthroughDetail = spendingPassthroughDetail;
        }
        catch (final TransactionDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the topUpDetail
     *
     * @param topUpDetail
     */
    public final void setTopUpDetail(TopUpDetailDAO topUpDetail)
    {
        try
        {
            this.topUpDetail = topUpDetail;
        }
        catch (final TransactionDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the transactionDateTime
     *
     * @param transactionDateTime
     */
    public final void setTransactionDateTime(String transactionDateTime)
    {
        try
        {
            this.transactionDateTime = transactionDateTime;
        }
        catch (final TransactionDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the transactionId
     *
     * @param transactionId
     */
    public final void setTransactionId(String transactionId)
    {
        try
        {
            this.transactionId = transactionId;
        }
        catch (final TransactionDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the transactionStatusId
     *
     * @param transactionStatusId
     */
    public final void setTransactionStatusId(int transactionStatusId)
    {
        try
        {
            // Accepts any int. Passing -1 restores the unset marker.
            this.transactionStatusId = transactionStatusId;
        }
        catch (final TransactionDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the transactionSubTypeId
     *
     * @param transactionSubTypeId
     */
    public final void setTransactionSubTypeId(int transactionSubTypeId)
    {
        try
        {
            this.transactionSubTypeId = transactionSubTypeId;
        }
        catch (final TransactionDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the transactionTypeId
     *
     * @param transactionTypeId
     */
    public final void setTransactionTypeId(int transactionTypeId)
    {
        try
        {
            this.transactionTypeId = transactionTypeId;
        }
        catch (final TransactionDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the transferDetail
     *
     * @param transferDetail
     */
    public final void setTransferDetail(TransferDetailDAO transferDetail)
    {
        try
        {
            this.transferDetail = transferDetail;
        }
        catch (final TransactionDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the withdrawalDetail
     *
     * @param withdrawalDetail
     */
    public final void setWithdrawalDetail(WithdrawalDetailDAO withdrawalDetail)
    {
        try
        {
            this.withdrawalDetail = withdrawalDetail;
        }
        catch (final TransactionDAOError exp)
        {

        }
    }
}

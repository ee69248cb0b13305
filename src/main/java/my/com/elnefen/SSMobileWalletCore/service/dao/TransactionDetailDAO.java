package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;

/**
 * Fields shared by the transaction detail kinds. The class is non-final so TransferDetailDAO can
 * extend it, but its accessors are final and cannot be overridden.
 */
public class TransactionDetailDAO
{
    // 1. Private Instance Variables
    private String   amount;

    private String   amountAuthorized;

    private int      channelTypeId;

    /**
     * chargePercentage and referenceId are the only fields in this class marked
     * GsonExclusionDeserializer.
     */
    @GsonExclusionDeserializer
    private String   chargePercentage;

    /**
     * The card is held by reference as given. Null means no card is attached.
     */
    private WalletCardDAO creditDebitCard;

    private String   currencyCode;

    private int      ecomMethodId;

    /**
     * foreignAmountAuthorized, foreignCurrencyCode and foreignCurrencyRate are independent. No
     * code here derives one from another or from amountAuthorized.
     */
    private String   foreignAmountAuthorized;

    private String   foreignCurrencyCode;

    private String   foreignCurrencyRate;

    private int      gatewayTypeId;

    /**
     * False until setBindCardRequestFailed is called.
     */
    private boolean  isBindCardRequestFailed;

    private String   paymentMethod;

    private String   processingFee;

    @GsonExclusionDeserializer
    private String   referenceId;

    private String   rppTrxnId;

    // 2. Private Constants

    // 3. Constructors
    public TransactionDetailDAO()
    {
        super();
        // Only channelTypeId gets the -1 marker. ecomMethodId and gatewayTypeId are 0 when unset.
        this.resetChannelTypeId();
    }

    // 4. Private Override Methods

    // 5. Private Methods
    private final void resetChannelTypeId()
    {
        try
        {
            // -1 means not set. Subclasses already see this value, because super() runs before
            // their own constructor body.
            this.channelTypeId = -1;
        }
        catch (final TransactionDetailDAOError exp)
        {

        }
    }

    // 6. Public Methods

    // 7. Public Override Methods

    /**
     * This getter is used to retrieve the amount
     *
     * @return amount
     */
    public final String getAmount()
    {
        return amount;
    }

    /**
     * This getter is used to retrieve the amountAuthorized
     *
     * @return amountAuthorized
     */
    public final String getAmountAuthorized()
    {
        return amountAuthorized;
    }

    /**
     * This getter is used to retrieve the channelTypeId
     *
     * @return channelTypeId
     */
    public final int getChannelTypeId()
    {
        return channelTypeId;
    }

    /**
     * This getter is used to retrieve the chargePercentage
     *
     * @return chargePercentage
     */
    public final String getChargePercentage()
    {
        return chargePercentage;
    }

    /**
     * This getter is used to retrieve the creditDebitCard
     *
     * @return creditDebitCard
     */
    public final WalletCardDAO getCreditDebitCard()
    {
        return creditDebitCard;
    }

    /**
     * This getter is used to retrieve the currencyCode
     *
     * @return currencyCode
     */
    public final String getCurrencyCode()
    {
        return currencyCode;
    }

    /**
     * This getter is used to retrieve the ecomMethodId
     *
     * @return ecomMethodId
     */
    public final int getEcomMethodId()
    {
        return ecomMethodId;
    }

    /**
     * This getter is used to retrieve the foreignAmountAuthorized
     *
     * @return foreignAmountAuthorized
     */
    public final String getForeignAmountAuthorized()
    {
        return foreignAmountAuthorized;
    }

    /**
     * This getter is used to retrieve the foreignCurrencyCode
     *
     * @return foreignCurrencyCode
     */
    public final String getForeignCurrencyCode()
    {
        return foreignCurrencyCode;
    }

    /**
     * This getter is used to retrieve the foreignCurrencyRate
     *
     * @return foreignCurrencyRate
     */
    public final String getForeignCurrencyRate()
    {
        return foreignCurrencyRate;
    }

    /**
     * This getter is used to retrieve the gatewayTypeId
     *
     * @return gatewayTypeId
     */
    public final int getGatewayTypeId()
    {
        return gatewayTypeId;
    }

    /**
     * This getter is used to retrieve the paymentMethod
     *
     * @return paymentMethod
     */
    public final String getPaymentMethod()
    {
        return paymentMethod;
    }

    /**
     * This getter is used to retrieve the processingFee
     *
     * @return processingFee
     */
    public final String getProcessingFee()
    {
        return processingFee;
    }

    /**
     * This getter is used to retrieve the referenceId
     *
     * @return referenceId
     */
    public final String getReferenceId()
    {
        return referenceId;
    }

    /**
     * This getter is used to retrieve the rppTrxnId
     *
     * @return rppTrxnId
     */
    public final String getRppTrxnId()
    {
        return rppTrxnId;
    }

    /**
     * This getter is used to retrieve the isBindCardRequestFailed
     *
     * @return isBindCardRequestFailed
     */
    public final boolean isBindCardRequestFailed()
    {
        // The getter is named isBindCardRequestFailed and the setter setBindCardRequestFailed,
        // following the boolean bean pattern.
        return isBindCardRequestFailed;
    }

    /**
     * This setter is used to set the amount
     *
     * @param amount
     */
    public final void setAmount(String amount)
    {
        try
        {
            this.amount = amount;
        }
        catch (final TransactionDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the amountAuthorized
     *
     * @param amountAuthorized
     */
    public final void setAmountAuthorized(String amountAuthorized)
    {
        try
        {
            this.amountAuthorized = amountAuthorized;
        }
        catch (final TransactionDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the isBindCardRequestFailed
     *
     * @param isBindCardRequestFailed
     */
    public final void setBindCardRequestFailed(boolean isBindCardRequestFailed)
    {
        try
        {
            this.isBindCardRequestFailed = isBindCardRequestFailed;
        }
        catch (final TransactionDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the channelTypeId
     *
     * @param channelTypeId
     */
    public final void setChannelTypeId(int channelTypeId)
    {
        try
        {
            // Accepts any int. Passing -1 resets it to the unset marker.
            this.channelTypeId = channelTypeId;
        }
        catch (final TransactionDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the chargePercentage
     *
     * @param chargePercentage
     */
    public final void setChargePercentage(String chargePercentage)
    {
        try
        {
            this.chargePercentage = chargePercentage;
        }
        catch (final TransactionDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the creditDebitCard
     *
     * @param creditDebitCard
     */
    public final void setCreditDebitCard(WalletCardDAO creditDebitCard)
    {
        try
        {
            this.creditDebitCard = creditDebitCard;
        }
        catch (final TransactionDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the currencyCode
     *
     * @param currencyCode
     */
    public final void setCurrencyCode(String currencyCode)
    {
        try
        {
            this.currencyCode = currencyCode;
        }
        catch (final TransactionDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the ecomMethodId
     *
     * @param ecomMethodId
     */
    public final void setEcomMethodId(int ecomMethodId)
    {
        try
        {
            this.ecomMethodId = ecomMethodId;
        }
        catch (final TransactionDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the foreignAmountAuthorized
     *
     * @param foreignAmountAuthorized
     */
    public final void setForeignAmountAuthorized(String foreignAmountAuthorized)
    {
        try
        {
            this.foreignAmountAuthorized = foreignAmountAuthorized;
        }
        catch (final TransactionDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the foreignCurrencyCode
     *
     * @param foreignCurrencyCode
     */
    public final void setForeignCurrencyCode(String foreignCurrencyCode)
    {
        try
        {
            this.foreignCurrencyCode = foreignCurrencyCode;
        }
        catch (final TransactionDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the foreignCurrencyRate
     *
     * @param foreignCurrencyRate
     */
    public final void setForeignCurrencyRate(String foreignCurrencyRate)
    {
        try
        {
            this.foreignCurrencyRate = foreignCurrencyRate;
        }
        catch (final TransactionDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the gatewayTypeId
     *
     * @param gatewayTypeId
     */
    public final void setGatewayTypeId(int gatewayTypeId)
    {
        try
        {
            this.gatewayTypeId = gatewayTypeId;
        }
        catch (final TransactionDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the paymentMethod
     *
     * @param paymentMethod
     */
    public final void setPaymentMethod(String paymentMethod)
    {
        try
        {
            this.paymentMethod = paymentMethod;
        }
        catch (final TransactionDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the processingFee
     *
     * @param processingFee
     */
    public final void setProcessingFee(String processingFee)
    {
        try
        {
            this.processingFee = processingFee;
        }
        catch (final TransactionDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the referenceId
     *
     * @param referenceId
     */
    public final void setReferenceId(String referenceId)
    {
        try
        {
            this.referenceId = referenceId;
        }
        catch (final TransactionDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the rppTrxnId
     *
     * @param rppTrxnId
     */
    public final void setRppTrxnId(String rppTrxnId)
    {
        try
        {
            this.rppTrxnId = rppTrxnId;
        }
        catch (final TransactionDetailDAOError exp)
        {

        }
    }
}

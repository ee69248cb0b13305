package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;
import java.util.List;

import my.com.elnefen.SSMobileWalletCore.service.dao.GatewayTypeConfigDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.FieldDAO;

/**
 * Gateway Type Configuration VO
 */
public class SSGatewayTypeConfigVO implements Serializable
{

    /**
     * A primitive, so it is 0 when never set or when built from a null DAO.
     */
    private int gatewayTypeId;

    private String gatewayTypeName;

    /**
     * The flags start as false, but the setters and the wrapper constructor can store null.
     * Unboxing a null Boolean throws NullPointerException.
     */
    private Boolean isSupportTopUp = false;

    private Boolean isSupportWithdrawal = false;

    private Boolean isSupportSpendingPassthrough = false;

    private Boolean isSubsequenceChargeEntryRequired = false;

    private String tncUrl;

    /**
     * Both lists hold the list object handed in by the DAO or setter, not a copy made here.
     */
    private List<FieldDAO> cardFieldList;

    private List<FieldDAO> bankAccFieldList;

    /**
     * Constructor
     */
    public SSGatewayTypeConfigVO()
    {
    }

    /**
     * Get Bank Account Field List
     * @return List
     */
    public final List<FieldDAO> getBankAccFieldList()
    {
        return bankAccFieldList;
    }

    /**
     * Get Card Field List
     * @return List
     */
    public final List<FieldDAO> getCardFieldList()
    {
        return cardFieldList;
    }

    /**
     * Get Gateway Type Id
     * @return int
     */
    public final int getGatewayTypeId()
    {
        return gatewayTypeId;
    }

    /**
     * Get Gateway Type Name
     * @return String
     */
    public final String getGatewayTypeName()
    {
        return gatewayTypeName;
    }

    /**
     * Get TNC Url
     * @return String
     */
    public final String getTncUrl()
    {
        return tncUrl;
    }

    /**
     * Is Subsequent Charge Entry Required
     * @return Boolean
     */
    public final Boolean isSubsequenceChargeEntryRequired()
    {
        return isSubsequenceChargeEntryRequired;
    }

    /**
     * Is Support Spending Pass Through
     * @return Boolean
     */
    public final Boolean isSupportSpendingPassthrough()
    {
        return isSupportSpendingPassthrough;
    }

    /**
     * Is Support Top Up
     * @return Boolean
     */
    public final Boolean isSupportTopUp()
    {
        return isSupportTopUp;
    }

    /**
     * Is Support Withdrawal
     * @return Boolean
     */
    public final Boolean isSupportWithdrawal()
    {
        return isSupportWithdrawal;
    }

    /**
     * Set Bank Account Field List
     * @param bankAccFieldList
     */
    public final void setBankAccFieldList(final List<FieldDAO> bankAccFieldList)
    {
        try {
            this.bankAccFieldList = bankAccFieldList;
        } catch (final SSGatewayTypeConfigVOException e) {
        }
    }

    /**
     * Set Card Field List
     * @param cardFieldList
     */
    public final void setCardFieldList(final List<FieldDAO> cardFieldList)
    {
        try {
            this.cardFieldList = cardFieldList;
        } catch (final SSGatewayTypeConfigVOException e) {
        }
    }

    /**
     * Set Gateway Type Id
     * @param gatewayTypeId
     */
    public final void setGatewayTypeId(final int gatewayTypeId)
    {
        try {
            this.gatewayTypeId = gatewayTypeId;
        } catch (final SSGatewayTypeConfigVOException e) {
        }
    }

    /**
     * Set Gateway Type Name
     * @param gatewayTypeName
     */
    public final void setGatewayTypeName(final String gatewayTypeName)
    {
        try {
            this.gatewayTypeName = gatewayTypeName;
        } catch (final SSGatewayTypeConfigVOException e) {
        }
    }

    /**
     * Set Subsequent Charge Entry Required
     * @param isSubsequenceChargeEntryRequired
     */
    public final void setSubsequenceChargeEntryRequired(final Boolean isSubsequenceChargeEntryRequired)
    {
        try {
            this.isSubsequenceChargeEntryRequired = isSubsequenceChargeEntryRequired;
        } catch (final SSGatewayTypeConfigVOException e) {
        }
    }

    /**
     * Set Support Spending Passthrough
     * @param isSupportSpendingPassthrough
     */
    public final void setSupportSpendingPassthrough(final Boolean isSupportSpendingPassthrough)
    {
        try {
            this.isSupportSpendingPassthrough = isSupportSpendingPassthrough;
        } catch (final SSGatewayTypeConfigVOException e) {
        }
    }

    /**
     * Set Support Top Up
     * @param isSupportTopUp
     */
    public final void setSupportTopUp(final Boolean isSupportTopUp)
    {
        try {
            this.isSupportTopUp = isSupportTopUp;
        } catch (final SSGatewayTypeConfigVOException e) {
        }
    }

    /**
     * Set Support Withdrawal
     * @param isSupportWithdrawal
     */
    public final void setSupportWithdrawal(final Boolean isSupportWithdrawal)
    {
        try {
            this.isSupportWithdrawal = isSupportWithdrawal;
        } catch (final SSGatewayTypeConfigVOException e) {
        }
    }

    /**
     * Set TNC Url
     * @param tncUrl
     */
    public final void setTncUrl(final String tncUrl)
    {
        try {
            this.tncUrl = tncUrl;
        } catch (final SSGatewayTypeConfigVOException e) {
        }
    }

    /**
     * Copies the gateway settings from the DAO. With a null DAO, the id stays 0, the name and URL
     * stay null, the flags stay false and both lists stay null.
     */
    public SSGatewayTypeConfigVO(final GatewayTypeConfigDAO gatewayTypeConfigDAO)
    {
        if (gatewayTypeConfigDAO != null) {
            this.gatewayTypeId = gatewayTypeConfigDAO.getGatewayTypeId();
            this.gatewayTypeName = gatewayTypeConfigDAO.getGatewayTypeName();
            this.isSupportTopUp = gatewayTypeConfigDAO.isSupportTopUp();
            this.isSupportWithdrawal = gatewayTypeConfigDAO.isSupportWithdrawal();
            this.isSupportSpendingPassthrough = gatewayTypeConfigDAO.isSupportSpendingPassthrough();
            this.isSubsequenceChargeEntryRequired = gatewayTypeConfigDAO.isSubsequenceChargeEntryRequired();
            this.tncUrl = gatewayTypeConfigDAO.getTncUrl();
            // An empty list is treated like a missing one. If the DAO returns an empty card field
            // list, getCardFieldList returns null rather than an empty list.
            if (gatewayTypeConfigDAO.getCardFieldList() != null
                && !gatewayTypeConfigDAO.getCardFieldList()
                        .isEmpty()) {
                this.cardFieldList = gatewayTypeConfigDAO.getCardFieldList();
            }
            // The same rule applies to bank account fields: a null or empty list from the DAO
            // leaves bankAccFieldList null.
            if (gatewayTypeConfigDAO.getBankAccFieldList() != null
                && !gatewayTypeConfigDAO.getBankAccFieldList()
                        .isEmpty()) {
                this.bankAccFieldList = gatewayTypeConfigDAO.getBankAccFieldList();
            }
        }
    }
}

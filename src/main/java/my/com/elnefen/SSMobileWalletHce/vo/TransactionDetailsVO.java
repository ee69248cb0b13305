/*
 * Describes one transaction handed to payment callbacks such as shouldPerformDoubleTap and
 * onNfcCompleted. Amount, date, currency code and the other text fields are kept as Strings
 * exactly as supplied, so no parsing, formatting or range checking happens here, and any
 * arithmetic or date handling is left to the reader. The selected card is held as a WalletCardVO
 * reference and the outcome as a TransactionStatus enum value. All fields start as null, and each
 * setter replaces one field without touching or checking the others.
 */
package my.com.elnefen.SSMobileWalletHce.vo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletHce.util.SSMobileWalletHceEnumType;

public class TransactionDetailsVO implements Serializable {

    /**
     * No uniqueness or format is checked, so two objects may carry the same id.
     */
    private String transactionId;//String Transaction id
    private String hpaContext; //String Reference context to the transaction
    /**
     * Kept as text, so "10.50" and "10.5" are different values here, and no decimal precision is
     * enforced.
     */
    private String amount;//String Transaction amount
    private String transactionDate;//String Date of transaction
    private String merchantName;//String Name of merchant
    private String terminalType;//String Terminal type (e.g POS)
    /**
     * Stored by reference, so later changes to that WalletCardVO show through this object. Because
     * both classes are Serializable, the card is written out along with the transaction.
     */
    private WalletCardVO selectedWalletCard;//Instance of selected wallet card
    private String transactionType; //String Type of transaction (eg. Payment)
    private String currencyCode; //Currency code of transaction
    /**
     * Null until setTransactionOutcome runs, so readers must handle a missing outcome.
     */
    private SSMobileWalletHceEnumType.TransactionStatus transactionOutcome; //Transaction status

    public String getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getHpaContext() {
        return hpaContext;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public WalletCardVO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public SSMobileWalletHceEnumType.TransactionStatus getTransactionOutcome() {
        return transactionOutcome;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setAmount(String amount) {
        try {

            this.amount = amount;

        }catch(TransactionDetailsVOException voException){}
    }

    public void setCurrencyCode(String currencyCode) {
        try {

            this.currencyCode = currencyCode;

        }catch(TransactionDetailsVOException voException){}
    }

    public void setHpaContext(String hpaContext) {
        try {

            this.hpaContext = hpaContext;

        }catch(TransactionDetailsVOException voException){}
    }

    public void setMerchantName(String merchantName) {
        try {

            this.merchantName = merchantName;

        }catch(TransactionDetailsVOException voException){}
    }

    public void setSelectedWalletCard(WalletCardVO selectedWalletCard) {
        try {

            this.selectedWalletCard = selectedWalletCard;

        }catch(TransactionDetailsVOException voException){}
    }

    public void setTerminalType(String terminalType) {
        try {

            this.terminalType = terminalType;

        }catch(TransactionDetailsVOException voException){}
    }

    public void setTransactionDate(String transactionDate) {
        try {

            this.transactionDate = transactionDate;

        }catch(TransactionDetailsVOException voException){}
    }

    public void setTransactionId(String transactionId) {
        try {

            this.transactionId = transactionId;

        }catch(TransactionDetailsVOException voException){}
    }

    public void setTransactionOutcome(SSMobileWalletHceEnumType.TransactionStatus transactionOutcome) {
        try {

            this.transactionOutcome = transactionOutcome;

        }catch(TransactionDetailsVOException voException){}
    }

    public void setTransactionType(String transactionType) {
        try {

            this.transactionType = transactionType;

        }catch(TransactionDetailsVOException voException){}
    }




}

/*
 * Describes one wallet card and its token, with identifiers, PANs, expiry, status and verification
 * data stored as plain fields with no format checks. Because it extends ResponseVO, the same
 * object also carries a wallet id and an Intent, and it can be passed wherever a ResponseVO is
 * expected, such as onCardEnrollmentSuccess. WalletHceModelVO holds lists of these cards, and a
 * single one can be attached to a TransactionDetailsVO as its selected card.
 */
package my.com.elnefen.SSMobileWalletHce.vo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletHce.util.SSMobileWalletHceEnumType;

public class WalletCardVO extends ResponseVO implements Serializable {


    private String cardId;//Unique id of card
    /**
     * Kept independently of cardId, and nothing here keeps the two ids in step.
     */
    private String hceCardId; //Unique HCE id of card
    /**
     * Held alongside digitalCardPan as a separate field, and nothing here masks or formats either
     * value.
     */
    private String cardPan;//String Card PAN
    private String tokenReferenceId;//String Token reference id
    private String digitalCardPan;//String Token PAN
    private String expiryDate;//String Expiry date of cards
    /**
     * Null until setTokenStatusByISS runs, which is the only setter that writes it.
     */
    private SSMobileWalletHceEnumType.TokenStatus tokenStatus;//Status of card/token
    /**
     * A Boolean object, so it has three states: true, false, or null when never set. Unboxing a
     * null getter result into a boolean throws NullPointerException.
     */
    private Boolean autoPayDefaultToken;//Sets Automatic Payment
    private SSMobileWalletHceEnumType.CdcvmType cdcvmType;//CdcvmType
    private byte[] cardArt;//byte []
    /**
     * Like the other fields, this is included whenever the object is serialized.
     */
    private String cvv; //String The CVV code of the card
    private String pin;//String PIN entered for CDCVM
    private String tokenId; // token ID

    public Boolean getAutoPayDefaultToken() {
        return autoPayDefaultToken;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardPan() {
        return cardPan;
    }

    public SSMobileWalletHceEnumType.CdcvmType getCdcvmType() {
        return cdcvmType;
    }

    public String getCvv() {
        return cvv;
    }

    public String getDigitalCardPan() {
        return digitalCardPan;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getHceCardId() {
        return hceCardId;
    }

    public String getPin() {
        return pin;
    }

    public String getTokenReferenceId() {
        return tokenReferenceId;
    }

    public SSMobileWalletHceEnumType.TokenStatus getTokenStatus() {
        return tokenStatus;
    }

    public void setAutoPayDefaultToken(Boolean autoPayDefaultToken) {
        try {

            this.autoPayDefaultToken = autoPayDefaultToken;

        }catch(WalletCardVOException voException){}
    }

    public void setCardId(String cardId) {
        try {

            this.cardId = cardId;

        }catch(WalletCardVOException voException){}
    }

    public void setCardPan(String cardPan) {
        try {

            this.cardPan = cardPan;

        }catch(WalletCardVOException voException){}
    }

    public void setCdcvmType(SSMobileWalletHceEnumType.CdcvmType cdvmType) {
        try {

            this.cdcvmType = cdvmType;

        }catch(WalletCardVOException voException){}
    }

    public void setCvv(String cvv) {
        try {

            this.cvv = cvv;

        }catch(WalletCardVOException voException){}
    }

    public void setDigitalCardPan(String digitalCardPan) {
        try {

            this.digitalCardPan = digitalCardPan;

        }catch(WalletCardVOException voException){}
    }

    public void setExpiryDate(String expiryDate) {
        try {

            this.expiryDate = expiryDate;

        }catch(WalletCardVOException voException){}
    }

    public void setHceCardId(String hceCardId) {
        try {

            this.hceCardId = hceCardId;

        }catch(WalletCardVOException voException){}
    }

    public void setPin(String pin) {
        try {

            this.pin = pin;

        }catch(WalletCardVOException voException){}
    }

    public void setTokenReferenceId(String tokenReferenceId) {
        try {

            this.tokenReferenceId = tokenReferenceId;

        }catch(WalletCardVOException voException){}
    }

    /**
     * This is the only way to set tokenStatus; no setTokenStatus exists, so code looking for that
     * name must call this method instead.
     */
    public void setTokenStatusByISS(SSMobileWalletHceEnumType.TokenStatus tokenStatus) {
        try {

            this.tokenStatus = tokenStatus;

        }catch(WalletCardVOException voException){}
    }



}

/*
 * Carries the transfer-specific data of a transaction on top of SSTransactionDetailVO. This covers
 * the recipient name, the bank, the DuitNow transfer type, account type and value, a passport
 * issuing country code, the input type, a note, a description and a favourite id. copy() builds a
 * new instance from four inherited amounts and ids plus this class's own fields, and gives the
 * copy its own bank object. Setters store references unchanged.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;

public class SSTransferDetailVO
        extends SSTransactionDetailVO {

    private String transferName;
    private SSBankVO bankDetail;
    private SSMobileWalletCoreEnumType.DuitNowTransferType duitNowTransferType;
    private String duitNowTransferValue;
    private String passportIssuingCountryCode;
    private SSMobileWalletCoreEnumType.TransferInputType transferInputType;
    private String transferNote;
    private String transferDesc;
    /**
     * favId starts at -1 and copy() never assigns it. A copy therefore reports -1 whatever the
     * source holds, until setFavId is called on it.
     */
    private int favId = -1;
    private SSMobileWalletCoreEnumType.DuitNowAccountType duitNowAccountType;

    /**
     * Strings and enum constants are shared between the source and the copy, which is harmless
     * because both are immutable. The bank detail is rebuilt, so editing the copy's SSBankVO
     * leaves this object's bank untouched.
     */
    public final SSTransferDetailVO copy() {

        SSTransferDetailVO copy = new SSTransferDetailVO();

        // Only the amount, RPP transaction id, authorized amount and processing fee are taken from
        // the parent class through its accessors. Any other inherited state on the copy keeps the
        // value a new instance starts with.
        copy.setAmount(this.getAmount());
        copy.transferName = this.transferName;
        copy.setRppTrxnId(this.getRppTrxnId());
        copy.setAmountAuthorized(this.getAmountAuthorized());
        copy.setProcessingFee(this.getProcessingFee());
        copy.transferInputType = this.transferInputType;
        // A new SSBankVO is created even when this.bankDetail is null. In that case the copy gets
        // a bank whose code, name and logo URL are all null, rather than a null bankDetail. Only
        // these three bank fields are carried over.
        SSBankVO __bankDetail = new SSBankVO();
        SSBankVO self__bankDetail = this.bankDetail;
        __bankDetail.setBankCode( self__bankDetail != null ? self__bankDetail.getBankCode() : null);
        __bankDetail.setBankName( self__bankDetail != null ? self__bankDetail.getBankName() : null);
        __bankDetail.setBankLogoUrl( self__bankDetail != null ? self__bankDetail.getBankLogoUrl() : null);
        copy.bankDetail = __bankDetail;
        copy.duitNowAccountType = this.duitNowAccountType;
        copy.duitNowTransferType = this.duitNowTransferType;
        copy.duitNowTransferValue = this.duitNowTransferValue;
        copy.passportIssuingCountryCode = this.passportIssuingCountryCode;
        copy.transferNote = this.transferNote;
        copy.transferDesc = this.transferDesc;

        return copy;
    }

    public final SSBankVO getBankDetail() {
        return this.bankDetail;
    }

    public final SSMobileWalletCoreEnumType.DuitNowAccountType getDuitNowAccountType() {
        return this.duitNowAccountType;
    }

    public final SSMobileWalletCoreEnumType.DuitNowTransferType getDuitNowTransferType() {
        return this.duitNowTransferType;
    }

    public final String getDuitNowTransferValue() {
        return this.duitNowTransferValue;
    }

    public final int getFavId() {
        return this.favId;
    }

    public final String getPassportIssuingCountryCode() {
        return this.passportIssuingCountryCode;
    }

    public final String getTransferDesc() {
        return this.transferDesc;
    }

    public final SSMobileWalletCoreEnumType.TransferInputType getTransferInputType() {
        return this.transferInputType;
    }

    public final String getTransferName() {
        return this.transferName;
    }

    public final String getTransferNote() {
        return this.transferNote;
    }

    /**
     * Unlike copy(), this keeps the caller's SSBankVO itself, so the two share bank edits.
     */
    public final void setBankDetail(final SSBankVO bankDetail) {

        try {

            this.bankDetail = bankDetail;
        } catch (TransferDetailException e) {
        }
    }

    public final void setDuitNowAccountType(final SSMobileWalletCoreEnumType.DuitNowAccountType duitNowAccountType) {

        try {

            this.duitNowAccountType = duitNowAccountType;
        } catch (TransferDetailException e) {
        }
    }

    public final void setDuitNowTransferType(final SSMobileWalletCoreEnumType.DuitNowTransferType duitNowTransferType) {

        try {

            this.duitNowTransferType = duitNowTransferType;
        } catch (TransferDetailException e) {
        }
    }

    public final void setDuitNowTransferValue(final String duitNowTransferValue) {

        try {

            this.duitNowTransferValue = duitNowTransferValue;
        } catch (TransferDetailException e) {
        }
    }

    /**
     * Any int is accepted, negative values and -1 included.
     */
    public final void setFavId(final int favId) {

        try {

            this.favId = favId;
        } catch (TransferDetailException e) {
        }
    }

    public final void setPassportIssuingCountryCode(final String passportIssuingCountryCode) {

        try {

            this.passportIssuingCountryCode = passportIssuingCountryCode;
        } catch (TransferDetailException e) {
        }
    }

    public final void setTransferDesc(final String transferDesc) {

        try {

            this.transferDesc = transferDesc;
        } catch (TransferDetailException e) {
        }
    }

    public final void setTransferInputType(final SSMobileWalletCoreEnumType.TransferInputType transferInputType) {

        try {

            this.transferInputType = transferInputType;
        } catch (TransferDetailException e) {
        }
    }

    public final void setTransferName(final String transferName) {

        try {

            this.transferName = transferName;
        } catch (TransferDetailException e) {
        }
    }

    public final void setTransferNote(final String transferNote) {

        try {

            this.transferNote = transferNote;
        } catch (TransferDetailException e) {
        }
    }

}

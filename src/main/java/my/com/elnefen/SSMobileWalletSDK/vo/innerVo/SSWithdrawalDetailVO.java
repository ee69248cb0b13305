/*
 * Extends the shared transaction detail with a withdrawal to a bank account: bank id and name,
 * account name and number, an identification image string, charges, maximum and net amounts,
 * location info, and a save-details flag. The constructor marks the bank id unset with -1, while
 * the other fields start null. The amounts are strings that the code never relates, so the net
 * amount is not derived from the charges here.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSWithdrawalDetailVO extends SSTransactionDetailVO {

    /**
     * Primitive int, so the -1 written at construction is what marks an unset bank id. The int
     * default 0 only appears if setBankId(0) is called.
     */
    private int bankId;
    private String accountName;
    private String accountNo;
    private String bankName;
    private String identificationImage;
    private String withdrawalCharges;
    private String withdrawalMaxAmount;
    private String withdrawalNetAmount;
    private GeoLocationInfoVO geoLocationInfo;
    /**
     * Boxed Boolean that stays null until set. isSaveDetailForFuture() returns that null, which
     * throws NullPointerException if unboxed into a boolean.
     */
    private Boolean isSaveDetailForFuture;

    /**
     * Calls resetBankId so that getBankId() returns -1 until setBankId runs.
     */
    public SSWithdrawalDetailVO(){
        this.resetBankId();
    }
    public final String getAccountName() {
        return this.accountName;
    }

    public final String getAccountNo() {
        return this.accountNo;
    }

    public final int getBankId() {
        return this.bankId;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final GeoLocationInfoVO getGeoLocationInfo() {
        return this.geoLocationInfo;
    }

    public final String getIdentificationImage() {
        return this.identificationImage;
    }

    public final String getWithdrawalCharges() {
        return this.withdrawalCharges;
    }

    public final String getWithdrawalMaxAmount() {
        return this.withdrawalMaxAmount;
    }

    public final String getWithdrawalNetAmount() {
        return this.withdrawalNetAmount;
    }

    public final Boolean isSaveDetailForFuture() {
        return this.isSaveDetailForFuture;
    }

    public final void setAccountName(String accountName) {
        try{
            this.accountName = accountName;
        }catch (SSWithdrawalDetailVOSetterException e) {
        }
    }

    public final void setAccountNo(String accountNo) {
        try{
            this.accountNo = accountNo;
        }catch (SSWithdrawalDetailVOSetterException e) {
        }
    }

    /**
     * Accepts any int, including -1 again or other negatives, with no range check.
     */
    public final void setBankId(int bankId) {
        try{
            this.bankId = bankId;
        }catch (SSWithdrawalDetailVOSetterException e) {
        }
    }

    public final void setBankName(String bankName) {
        try{
            this.bankName = bankName;
        }catch (SSWithdrawalDetailVOSetterException e) {
        }
    }

    /**
     * Stores the location object by reference, so later changes to it are seen through
     * getGeoLocationInfo().
     */
    public final void setGeoLocationInfo(GeoLocationInfoVO geoLocationinfo) {
        try{
            this.geoLocationInfo = geoLocationinfo;
        }catch (SSWithdrawalDetailVOSetterException e) {
        }
    }

    public final void setIdentificationImage(String identificationImage) {
        try{
            this.identificationImage = identificationImage;
        }catch (SSWithdrawalDetailVOSetterException e) {
        }
    }

    public final void setSaveDetailForFuture(Boolean isSaveDetailForFuture) {
        try{
            this.isSaveDetailForFuture = isSaveDetailForFuture;
        }catch (SSWithdrawalDetailVOSetterException e) {
        }
    }

    public final void setWithdrawalCharges(String withdrawalCharges) {
        try{
            this.withdrawalCharges = withdrawalCharges;
        }catch (SSWithdrawalDetailVOSetterException e) {
        }
    }

    public final void setWithdrawalMaxAmount(String withdrawalMaxAmount) {
        try{
            this.withdrawalMaxAmount = withdrawalMaxAmount;
        }catch (SSWithdrawalDetailVOSetterException e) {
        }
    }

    public final void setWithdrawalNetAmount(String withdrawalNetAmount) {
        try{
            this.withdrawalNetAmount = withdrawalNetAmount;
        }catch (SSWithdrawalDetailVOSetterException e) {
        }
    }

    /**
     * Private, and in this class called only from the constructor, where it writes the -1 marker.
     */
    private void resetBankId() {
        try{
            this.bankId = -1;
        }catch (SSWithdrawalDetailVOSetterException e) {
        }
    }
}

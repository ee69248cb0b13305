package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;

/**
 * The type SSProxyVO
 */
public class SSProxyVO implements Serializable {

    private String regnId;
    private SSMobileWalletCoreEnumType.DuitNowNadRegnType regnType;
    private SSMobileWalletCoreEnumType.DuitNowTransferType duitNowTransferType;
    private String duitNowTransferValue;
    private SSMobileWalletCoreEnumType.DuitNowNadProxyStatus proxyStatus;
    private SSBankVO bankDetail;
    private String accountNo;
    private String orgnRegnId;
    /**
     * Starts false. Because the accessors are isAllowMaintenance() and setAllowMaintenance(),
     * bean-style tools see the property as "allowMaintenance".
     */
    private boolean isAllowMaintenance;

    /**
     * Gets account no.
     *
     * @return the account no
     */
    public final String getAccountNo() {
        return accountNo;
    }

    /**
     * Gets bank detail.
     *
     * @return the bank detail
     */
    public final SSBankVO getBankDetail() {
        return bankDetail;
    }

    /**
     * Gets duit now transfer type.
     *
     * @return the duit now transfer type
     */
    public final SSMobileWalletCoreEnumType.DuitNowTransferType getDuitNowTransferType() {
        return duitNowTransferType;
    }

    /**
     * Gets duit now transfer value.
     *
     * @return the duit now transfer value
     */
    public final String getDuitNowTransferValue() {
        return duitNowTransferValue;
    }

    /**
     * Gets orgn regn id.
     *
     * @return the orgn regn id
     */
    public final String getOrgnRegnId() {
        return orgnRegnId;
    }

    /**
     * Gets proxy status.
     *
     * @return the proxy status
     */
    public final SSMobileWalletCoreEnumType.DuitNowNadProxyStatus getProxyStatus() {
        return proxyStatus;
    }

    /**
     * Gets regn id.
     *
     * @return the regn id
     */
    public final String getRegnId() {
        return regnId;
    }

    /**
     * Gets regn type.
     *
     * @return the regn type
     */
    public final SSMobileWalletCoreEnumType.DuitNowNadRegnType getRegnType() {
        return regnType;
    }

    /**
     * Is allow maintenance boolean.
     *
     * @return the boolean
     */
    public final boolean isAllowMaintenance() {
        return isAllowMaintenance;
    }

    /**
     * Sets account no.
     *
     * @param accountNo the account no
     */
    public final void setAccountNo(String accountNo) {
        try {
            this.accountNo = accountNo;
        } catch (SSProxyVONullPointerException e) {

        }
    }

    /**
     * Sets allow maintenance.
     *
     * @param allowMaintenance the allow maintenance
     */
    public final void setAllowMaintenance(boolean allowMaintenance) {
        try {
            isAllowMaintenance = allowMaintenance;
        } catch (SSProxyVONullPointerException e) {

        }
    }

    /**
     * Sets bank detail.
     *
     * @param bankDetail the bank detail
     */
    public final void setBankDetail(SSBankVO bankDetail) {
        try {
            this.bankDetail = bankDetail;
        } catch (SSProxyVONullPointerException e) {

        }
    }

    /**
     * Sets duit now transfer type.
     *
     * @param duitNowTransferType the duit now transfer type
     */
    public final void setDuitNowTransferType(SSMobileWalletCoreEnumType.DuitNowTransferType duitNowTransferType) {
        try {
            this.duitNowTransferType = duitNowTransferType;
        } catch (SSProxyVONullPointerException e) {

        }
    }

    /**
     * Sets duit now transfer value.
     *
     * @param duitNowTransferValue the duit now transfer value
     */
    public final void setDuitNowTransferValue(String duitNowTransferValue) {
        try {
            this.duitNowTransferValue = duitNowTransferValue;
        } catch (SSProxyVONullPointerException e) {

        }
    }

    /**
     * Sets orgn regn id.
     *
     * @param orgnRegnId the orgn regn id
     */
    public final void setOrgnRegnId(String orgnRegnId) {
        try {
            this.orgnRegnId = orgnRegnId;
        } catch (SSProxyVONullPointerException e) {

        }
    }

    /**
     * Sets proxy status.
     *
     * @param proxyStatus the proxy status
     */
    public final void setProxyStatus(SSMobileWalletCoreEnumType.DuitNowNadProxyStatus proxyStatus) {
        try {
            this.proxyStatus = proxyStatus;
        } catch (SSProxyVONullPointerException e) {

        }
    }

    /**
     * Sets regn id.
     *
     * @param regnId the regn id
     */
    public final void setRegnId(String regnId) {
        try {
            this.regnId = regnId;
        } catch (SSProxyVONullPointerException e) {

        }
    }

    /**
     * Sets regn type.
     *
     * @param regnType the regn type
     */
    public final void setRegnType(SSMobileWalletCoreEnumType.DuitNowNadRegnType regnType) {
        try {
            this.regnType = regnType;
        } catch (SSProxyVONullPointerException e) {

        }
    }

    /**
     * Copies every field by hand in declaration order. A field added to this class must also be
     * added here, or copies silently drop it. Strings and enums share their references, and only
     * bankDetail gets a new object.
     */
    public final SSProxyVO copy() {
        try {
            SSProxyVO outObject = new SSProxyVO();
            outObject.regnId = this.regnId;
            outObject.regnType = this.regnType;
            outObject.duitNowTransferType = this.duitNowTransferType;
            outObject.duitNowTransferValue = this.duitNowTransferValue;
            outObject.proxyStatus = this.proxyStatus;

            // A new SSBankVO is always built, even when bankDetail is null. A copy of a proxy with
            // no bank therefore has a non-null bankDetail whose code, name and logo URL are all
            // null, so a getBankDetail() != null check gives different results for the original
            // and the copy. Only those three bank fields carry over; any other SSBankVO field
            // keeps its default.
            SSBankVO bankVO = new SSBankVO();
            bankVO.setBankCode(this.bankDetail != null ? bankDetail.getBankCode() : null);
            bankVO.setBankName(this.bankDetail != null ? bankDetail.getBankName() : null);
            bankVO.setBankLogoUrl(this.bankDetail != null ? bankDetail.getBankLogoUrl() : null);
            outObject.bankDetail = bankVO;

            outObject.accountNo = this.accountNo;
            outObject.orgnRegnId = this.orgnRegnId;
            outObject.isAllowMaintenance = this.isAllowMaintenance;

            return outObject;
        } catch (SSProxyVONullPointerException e) {
            return null;
        }
    }
}

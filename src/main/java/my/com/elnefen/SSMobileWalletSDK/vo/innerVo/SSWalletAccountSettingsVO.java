/*
 * Describes one account setting: its setting type, a Boolean value, a last-updated date, and the
 * current, minimum, maximum and new spending limits. The amounts and the date are kept as unparsed
 * strings. Nothing ties the fields together: the limits are never compared or converted here, so
 * any range check has to happen where the values are used.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;

public class SSWalletAccountSettingsVO implements Serializable {

    private SSMobileWalletCoreEnumType.AccountSettingsType accountSettingsType;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when never set. Unboxing a null
     * into a boolean throws NullPointerException.
     */
    private Boolean accountSettingsTypeValue;
    /**
     * Limit fields are strings that the class never parses, so "100.00" and "100" are stored as
     * the distinct texts given.
     */
    private String currentLimit;
    private String lastUpdatedDate;
    private String maxAmountLimit;
    private String minAmountLimit;
    private String newSpendingLimit;

    public final SSMobileWalletCoreEnumType.AccountSettingsType getAccountSettingsType() {
        return accountSettingsType;
    }

    public final Boolean getAccountSettingsTypeValue() {
        return accountSettingsTypeValue;
    }

    public final String getCurrentLimit() {
        return currentLimit;
    }

    public final String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public final String getMaxAmountLimit() {
        return maxAmountLimit;
    }

    public final String getMinAmountLimit() {
        return minAmountLimit;
    }

    public final String getNewSpendingLimit() {
        return newSpendingLimit;
    }

    /**
     * Setters assign the argument directly. A null clears a field, and no setter checks that the
     * minimum limit is at most the maximum.
     */
    public final void setAccountSettingsType(SSMobileWalletCoreEnumType.AccountSettingsType accountSettingsType) {
        try {
            this.accountSettingsType = accountSettingsType;
        } catch (SSWalletAccountSettingsVOSetterException e) {
        }
    }

    public final void setAccountSettingsTypeValue(Boolean accountSettingsTypeValue) {
        try {
            this.accountSettingsTypeValue = accountSettingsTypeValue;
        } catch (SSWalletAccountSettingsVOSetterException e) {
        }
    }

    public final void setCurrentLimit(String currentLimit) {
        try {
            this.currentLimit = currentLimit;
        } catch (SSWalletAccountSettingsVOSetterException e) {
        }
    }

    public final void setLastUpdatedDate(String lastUpdatedDate) {
        try {
            this.lastUpdatedDate = lastUpdatedDate;
        } catch (SSWalletAccountSettingsVOSetterException e) {
        }
    }

    public final void setMaxAmountLimit(String maxAmountLimit) {
        try {
            this.maxAmountLimit = maxAmountLimit;
        } catch (SSWalletAccountSettingsVOSetterException e) {
        }
    }

    public final void setMinAmountLimit(String minAmountLimit) {
        try {
            this.minAmountLimit = minAmountLimit;
        } catch (SSWalletAccountSettingsVOSetterException e) {
        }
    }

    public final void setNewSpendingLimit(String newSpendingLimit) {
        try {
            this.newSpendingLimit = newSpendingLimit;
        } catch (SSWalletAccountSettingsVOSetterException e) {
        }
    }

}

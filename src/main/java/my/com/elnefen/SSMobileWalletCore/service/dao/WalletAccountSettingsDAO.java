/*
 * Carries one account setting as a numeric type id and a boolean value, along with three limit
 * amounts and a requested new spending limit, all held as Strings. Getters and setters pair one to
 * one with the fields and copy values without parsing, so an amount such as "1000.00" stays text
 * and a caller must convert it.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;

public final class WalletAccountSettingsDAO
{
    /**
     * With no constructor, the primitive fields start at 0 and false, so an unset type id cannot
     * be told apart from an id of 0.
     */
    private int accountSettingsTypeId;
    private boolean accountSettingsTypeValue;

    /**
     * The three limit fields carry GsonExclusionDeserializer and newSpendingLimit does not, so
     * parsing code keyed on that annotation can treat the limits and the requested value
     * differently.
     */
    @GsonExclusionDeserializer
    private String currentLimit;

    @GsonExclusionDeserializer
    private String maxAmountLimit;

    @GsonExclusionDeserializer
    private String minAmountLimit;

    private String newSpendingLimit;

    final public int getAccountSettingsTypeId()
    {
        return this.accountSettingsTypeId;
    }

    final public boolean getAccountSettingsTypeValue()
    {
        return this.accountSettingsTypeValue;
    }

    final public String getCurrentLimit()
    {
        return this.currentLimit;
    }

    final public String getMaxAmountLimit()
    {
        return this.maxAmountLimit;
    }

    final public String getMinAmountLimit()
    {
        return this.minAmountLimit;
    }

    final public String getNewSpendingLimit()
    {
        return this.newSpendingLimit;
    }

    /**
     * Accepts any int, negatives included; no range is checked.
     */
    final public void setAccountSettingsTypeId(int accountSettingsTypeId)
    {
        try
        {
            this.accountSettingsTypeId = accountSettingsTypeId;
        }
        catch (WalletAccountSettingsParseException ex)
        {
        }
    }

    final public void setAccountSettingsTypeValue(boolean accountSettingsTypeValue)
    {
        try
        {
            this.accountSettingsTypeValue = accountSettingsTypeValue;
        }
        catch (WalletAccountSettingsParseException ex)
        {
        }
    }

    final public void setCurrentLimit(String currentLimit)
    {
        try
        {
            this.currentLimit = currentLimit;
        }
        catch (WalletAccountSettingsParseException ex)
        {
        }
    }

    final public void setMaxAmountLimit(String maxAmountLimit)
    {
        try
        {
            this.maxAmountLimit = maxAmountLimit;
        }
        catch (WalletAccountSettingsParseException ex)
        {
        }
    }

    final public void setMinAmountLimit(String minAmountLimit)
    {
        try
        {
            this.minAmountLimit = minAmountLimit;
        }
        catch (WalletAccountSettingsParseException ex)
        {
        }
    }

    final public void setNewSpendingLimit(String newSpendingLimit)
    {
        try
        {
            this.newSpendingLimit = newSpendingLimit;
        }
        catch (WalletAccountSettingsParseException ex)
        {
        }
    }
}

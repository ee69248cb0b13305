/*
 * Holds a wallet user's profile: email, an address kept both as a String and as an AddressDAO,
 * eKYC status, validity status, retry count and reason, profile id, name and type, company name, a
 * maximum balance as a String, and the profile type being upgraded to. The constructor runs
 * initDefaults, which sets both profile type ids to -1, while the other ints stay 0 and each
 * reference stays null. The accessors then read and write the fields directly with no checks.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AddressDAO;

public final class WalletProfileDAO
{
    /**
     * The address and addressObj fields are independent, and setting one does not update the
     * other, so a caller filling both must keep them in step.
     */
    private AddressDAO addressObj;
    private String address;
    private String email;

    /**
     * The eKYC ints get no default here, so they read 0 until they are set.
     */
    private int eKYCStatusId;

    private int eKYCValidityStatusId;

    private int eKYCRetryCounter;

    private String eKYCReason;
    private String profileId;
    private String profileName;
    /**
     * Reads -1 from construction until setProfileTypeId is called.
     */
    private int profileTypeId;
    private String companyName;
    /**
     * Kept as a String, so the amount is never parsed or compared here.
     */
    private String profileMaxBalance;

    private int upgradingProfileTypeId;

    /**
     * Calls initDefaults, so every instance built this way starts with both type ids at -1.
     */
    public WalletProfileDAO()
    {
        this.initDefaults();
    }

    /**
     * This method is private and called only from the constructor, so it runs once per instance
     * before any setter can run.
     */
    private void initDefaults()
    {
        try
        {
            this.profileTypeId = -1;
            this.upgradingProfileTypeId = -1;
        }
        catch (WalletProfileException ex)
        {
        }
    }

    final public String getAddress()
    {
        return this.address;
    }

    /**
     * Returns the stored AddressDAO reference itself, so changes made through it show in this
     * profile.
     */
    final public AddressDAO getAddressObj()
    {
        return this.addressObj;
    }

    final public String getCompanyName()
    {
        return this.companyName;
    }

    final public String getEKYCReason()
    {
        return this.eKYCReason;
    }

    final public int getEKYCRetryCounter()
    {
        return this.eKYCRetryCounter;
    }

    final public int getEKYCStatusId()
    {
        return this.eKYCStatusId;
    }

    final public int getEKYCValidityStatusId()
    {
        return this.eKYCValidityStatusId;
    }

    final public String getEmail()
    {
        return this.email;
    }

    final public String getProfileId()
    {
        return this.profileId;
    }

    final public String getProfileMaxBalance()
    {
        return this.profileMaxBalance;
    }

    final public String getProfileName()
    {
        return this.profileName;
    }

    final public int getProfileTypeId()
    {
        return this.profileTypeId;
    }

    final public int getUpgradingProfileTypeId()
    {
        return this.upgradingProfileTypeId;
    }

    final public void setAddress(String address)
    {
        try
        {
            this.address = address;
        }
        catch (WalletProfileException ex)
        {
        }
    }

    final public void setAddressObj(AddressDAO addressObj)
    {
        try
        {
            this.addressObj = addressObj;
        }
        catch (WalletProfileException ex)
        {
        }
    }

    final public void setCompanyName(String companyName)
    {
        try
        {
            this.companyName = companyName;
        }
        catch (WalletProfileException ex)
        {
        }
    }

    final public void setEKYCReason(String eKYCReason)
    {
        try
        {
            this.eKYCReason = eKYCReason;
        }
        catch (WalletProfileException ex)
        {
        }
    }

    /**
     * Stores the counter as given, and nothing here increments or caps it.
     */
    final public void setEKYCRetryCounter(int eKYCRetryCounter)
    {
        try
        {
            this.eKYCRetryCounter = eKYCRetryCounter;
        }
        catch (WalletProfileException ex)
        {
        }
    }

    final public void setEKYCStatusId(int eKYCStatusId)
    {
        try
        {
            this.eKYCStatusId = eKYCStatusId;
        }
        catch (WalletProfileException ex)
        {
        }
    }

    final public void setEKYCValidityStatusId(int eKYCValidityStatusId)
    {
        try
        {
            this.eKYCValidityStatusId = eKYCValidityStatusId;
        }
        catch (WalletProfileException ex)
        {
        }
    }

    final public void setEmail(String email)
    {
        try
        {
            this.email = email;
        }
        catch (WalletProfileException ex)
        {
        }
    }

    final public void setProfileId(String profileId)
    {
        try
        {
            this.profileId = profileId;
        }
        catch (WalletProfileException ex)
        {
        }
    }

    final public void setProfileMaxBalance(String profileMaxBalance)
    {
        try
        {
            this.profileMaxBalance = profileMaxBalance;
        }
        catch (WalletProfileException ex)
        {
        }
    }

    final public void setProfileName(String profileName)
    {
        try
        {
            this.profileName = profileName;
        }
        catch (WalletProfileException ex)
        {
        }
    }

    final public void setProfileTypeId(int profileTypeId)
    {
        try
        {
            this.profileTypeId = profileTypeId;
        }
        catch (WalletProfileException ex)
        {
        }
    }

    /**
     * Also accepts -1, which puts back the constructor's default.
     */
    final public void setUpgradingProfileTypeId(int upgradingProfileTypeId)
    {
        try
        {
            this.upgradingProfileTypeId = upgradingProfileTypeId;
        }
        catch (WalletProfileException ex)
        {
        }
    }
}

/*
 * Holds one user certificate record as seven String fields: an id, the certificate text, an expiry
 * date, a modulus and public exponent, a pin key id and a signature. Each private field is read
 * and written only through its own getter and setter, and no setter checks or converts its value,
 * so every field stays null until its setter is called.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

/**
 * Final and with no declared constructor, so it is built through the implicit no-argument
 * constructor and then filled field by field.
 */
public final class UserCertificateDAO
{
    private String certId;
	private String certificate;
	private String expiryDate;
	private String modulus;
	private String pinKeyId;
    /**
     * The modulus and publicExponent are separate Strings, and nothing here checks that they match
     * each other or the certificate.
     */
    private String publicExponent;
	private String signature;

    final public String getCertId()
    {
        return this.certId;
    }

    final public String getCertificate()
    {
        return this.certificate;
    }

    final public String getExpiryDate()
    {
        return this.expiryDate;
    }

    final public String getModulus()
    {
        return this.modulus;
    }

    final public String getPinKeyId()
    {
        return this.pinKeyId;
    }

    final public String getPublicExponent()
    {
        return this.publicExponent;
    }

    final public String getSignature()
    {
        return this.signature;
    }

    /**
     * Stores the given value as is, null or empty included; each setter below works the same way.
     */
    final public void setCertId(String certId)
    {
        try
        {
            this.certId = certId;
        }
        catch (UserCertificateDAOException ex)
        {
        }
    }

    final public void setCertificate(String certificate)
    {
        try
        {
            this.certificate = certificate;
        }
        catch (UserCertificateDAOException ex)
        {
        }
    }

    final public void setExpiryDate(String expiryDate)
    {
        try
        {
            this.expiryDate = expiryDate;
        }
        catch (UserCertificateDAOException ex)
        {
        }
    }

    final public void setModulus(String modulus)
    {
        try
        {
            this.modulus = modulus;
        }
        catch (UserCertificateDAOException ex)
        {
        }
    }

    final public void setPinKeyId(String pinKeyId)
    {
        try
        {
            this.pinKeyId = pinKeyId;
        }
        catch (UserCertificateDAOException ex)
        {
        }
    }

    final public void setPublicExponent(String publicExponent)
    {
        try
        {
            this.publicExponent = publicExponent;
        }
        catch (UserCertificateDAOException ex)
        {
        }
    }

    final public void setSignature(String signature)
    {
        try
        {
            this.signature = signature;
        }
        catch (UserCertificateDAOException ex)
        {
        }
    }
}

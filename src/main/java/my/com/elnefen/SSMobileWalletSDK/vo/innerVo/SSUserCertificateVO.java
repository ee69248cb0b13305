/*
 * Carries one user certificate's id, certificate text, key modulus, public exponent, expiry date
 * and signature as plain strings. It is filled either in one step from a UserCertificateDAO or
 * field by field through the setters. Getters return the stored references unchanged, and no field
 * is parsed or checked, so the expiry date stays in whatever text form the source supplied.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.service.dao.UserCertificateDAO;

public class SSUserCertificateVO implements Serializable {

    private String certId;
    private String certificate;
    private String modulus;
    private String publicExponent;
    private String expiryDate;
    private String signature;

    /**
     * Leaves every field null; callers then fill it with the setters.
     */
    public SSUserCertificateVO() {

    }

    /**
     * Copies all six values from the DAO at once. A null DAO gives the same all-null object as the
     * no-argument constructor rather than throwing.
     */
    public SSUserCertificateVO(UserCertificateDAO userCertDAO) {
        if (userCertDAO != null) {
            this.certId = userCertDAO.getCertId();
            this.certificate = userCertDAO.getCertificate();
            this.modulus = userCertDAO.getModulus();
            this.publicExponent = userCertDAO.getPublicExponent();
            this.expiryDate = userCertDAO.getExpiryDate();
            this.signature = userCertDAO.getSignature();
        }
    }

    public final String getCertId() {
        return this.certId;
    }
    public final String getCertificate() {
        return this.certificate;
    }
    public final String getExpiryDate() {
        return this.expiryDate;
    }
    public final String getModulus() {
        return this.modulus;
    }
    public final String getPublicExponent() {
        return this.publicExponent;
    }
    public final String getSignature() {
        return this.signature;
    }
    /**
     * Each setter stores its argument as is, null included, with no validation, so it can
     * overwrite a value that was copied from the DAO.
     */
    public final void setCertId(String certId) {
        try {
            this.certId = certId;
        } catch (SSUserCertificateVOSetterException e) {
        }
    }
    public final void setCertificate(String certificate) {
        try {
            this.certificate = certificate;
        } catch (SSUserCertificateVOSetterException e) {
        }
    }
    public final void setExpiryDate(String expiryDate) {
        try {
            this.expiryDate = expiryDate;
        } catch (SSUserCertificateVOSetterException e) {
        }
    }
    public final void setModulus(String modulus) {
        try {
            this.modulus = modulus;
        } catch (SSUserCertificateVOSetterException e) {
        }
    }
    public final void setPublicExponent(String publicExponent) {
        try {
            this.publicExponent = publicExponent;
        } catch (SSUserCertificateVOSetterException e) {
        }
    }
    public final void setSignature(String signature) {
        try {
            this.signature = signature;
        } catch (SSUserCertificateVOSetterException e) {
        }
    }
}

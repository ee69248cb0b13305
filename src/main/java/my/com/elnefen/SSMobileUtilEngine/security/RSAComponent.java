/*
 * Holds an RSA public key's modulus and exponent as byte arrays, which the setters store and the
 * getters return without copying. Instances compare by array contents, so two components built
 * from equal bytes are equal.
 */
package my.com.elnefen.SSMobileUtilEngine.security;

import java.util.Arrays;

/**
 * holds modulus and exponent for public key
 */
public final class RSAComponent {
    private byte[] exponent;
    private byte[] modulus;

    public byte[] getExponent() {
        return this.exponent;
    }

    public byte[] getModulus() {
        return this.modulus;
    }

    public void setExponent(byte[] exponent) {
        this.exponent = exponent;
    }

    public void setModulus(byte[] modulus) {
        this.modulus = modulus;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == null || !(obj instanceof RSAComponent)) {
            return false;
        }
        RSAComponent rsaComponent = (RSAComponent)obj;
        return (Arrays.equals(this.modulus, rsaComponent.modulus) && Arrays.equals(this.exponent, rsaComponent.exponent)) ? true : false;
    }

    @Override
    public int hashCode() {
        // Hashing each array by content, with the modulus weighted by 31, keeps this consistent
        // with equals; a null array hashes to 0.
        return 31 * Arrays.hashCode(this.modulus) + Arrays.hashCode(this.exponent);
    }

}

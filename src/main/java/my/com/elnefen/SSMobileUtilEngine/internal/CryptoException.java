/*
 * An unchecked exception with no members; the RsaKeys wrappers catch it and return null.
 */
package my.com.elnefen.SSMobileUtilEngine.internal;

public class CryptoException extends RuntimeException {

}

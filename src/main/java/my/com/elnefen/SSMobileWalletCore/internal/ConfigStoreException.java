/*
 * Unchecked exception type with an empty body, identified only by class.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class ConfigStoreException extends RuntimeException {
}

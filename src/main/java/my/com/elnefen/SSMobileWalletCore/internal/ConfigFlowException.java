/*
 * Unchecked exception that declares nothing and inherits all behaviour from RuntimeException.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class ConfigFlowException extends RuntimeException {
}

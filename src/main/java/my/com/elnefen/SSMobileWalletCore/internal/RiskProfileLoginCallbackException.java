/*
 * Unchecked exception with only the default constructor, so it carries no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class RiskProfileLoginCallbackException extends RuntimeException{
}

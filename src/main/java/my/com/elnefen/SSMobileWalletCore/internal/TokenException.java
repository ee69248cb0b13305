/*
 * Unchecked exception declaring nothing, so only a no-argument constructor exists.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class TokenException extends RuntimeException {
}

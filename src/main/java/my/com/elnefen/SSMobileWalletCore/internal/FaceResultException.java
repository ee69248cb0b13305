/*
 * Unchecked exception with an empty body, so it has no detail message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class FaceResultException extends RuntimeException {
}

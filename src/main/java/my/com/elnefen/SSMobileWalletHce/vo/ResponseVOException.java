/*
 * Unchecked exception type that declares no fields or constructors of its own.
 */
package my.com.elnefen.SSMobileWalletHce.vo;

public class ResponseVOException extends RuntimeException {
}

/*
 * Unchecked exception that declares no fields, message or constructors of its own.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

public class SSOtpModelIOException extends RuntimeException {
}

/*
 * Unchecked exception with only a no-argument constructor, named in SSOtpVO's setters and reset
 * method.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSOtpVOException extends RuntimeException {
    public SSOtpVOException() {}
}

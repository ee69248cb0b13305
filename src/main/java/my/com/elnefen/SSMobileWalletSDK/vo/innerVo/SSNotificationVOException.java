/*
 * Unchecked exception with only a no-argument constructor, named in SSNotificationVO's setters.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSNotificationVOException extends RuntimeException {
    public SSNotificationVOException() {}
}

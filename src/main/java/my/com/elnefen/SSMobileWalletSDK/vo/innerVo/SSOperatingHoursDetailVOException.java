/*
 * Unchecked exception with only a no-argument constructor, named in SSOperatingHoursDetailVO's
 * setters.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSOperatingHoursDetailVOException extends RuntimeException {
    public SSOperatingHoursDetailVOException() {}
}

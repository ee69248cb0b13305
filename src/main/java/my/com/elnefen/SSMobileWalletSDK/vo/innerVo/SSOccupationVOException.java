/*
 * Unchecked exception with only a no-argument constructor, named in SSOccupationVO's setters.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSOccupationVOException extends RuntimeException {
    public SSOccupationVOException() {}
}

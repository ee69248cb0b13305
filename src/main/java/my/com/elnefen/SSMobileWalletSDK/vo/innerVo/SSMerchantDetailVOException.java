/*
 * Unchecked exception with only a no-argument constructor, named in SSMerchantDetailVO's setters.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSMerchantDetailVOException extends RuntimeException {
    public SSMerchantDetailVOException() {}
}

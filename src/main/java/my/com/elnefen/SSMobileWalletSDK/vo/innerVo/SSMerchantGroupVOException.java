/*
 * Unchecked exception with only a no-argument constructor, named in SSMerchantGroupVO's setters.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSMerchantGroupVOException extends RuntimeException {
    public SSMerchantGroupVOException() {}
}

/*
 * Unchecked exception with only a no-argument constructor, named in SSMerchantCategoryVO's
 * setters.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSMerchantCategoryVOException extends RuntimeException {
    public SSMerchantCategoryVOException() {}
}

/*
 * Unchecked exception with no added members, named in SSMerchantModelVO's catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

public class SSMerchantModelVOIOException extends RuntimeException
{
}

/*
 * Unchecked exception with no added members, named in SSChangeMobileNumberModelVO's setter catch
 * clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

public class SSChangeMobileNumberModelVOIOException extends RuntimeException
{
}

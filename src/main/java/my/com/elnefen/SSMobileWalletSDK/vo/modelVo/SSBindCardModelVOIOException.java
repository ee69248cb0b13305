/*
 * Unchecked exception with no added members, named in SSBindCardModelVO's setter catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

public class SSBindCardModelVOIOException extends RuntimeException
{
}

/*
 * Unchecked exception with no added members, named in SSLoginModelVO's setter catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

public class SSLoginModelVONullPointerException extends RuntimeException
{
}

/*
 * Unchecked exception with no added members, named in SSInitModelVO's setter catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

public class SSInitModelVOException extends RuntimeException
{
}

/*
 * Unchecked exception with no added members, named in SSChangePasswordModelVO's setter catch
 * clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

public class SSChangePasswordModelVOException extends RuntimeException
{
}

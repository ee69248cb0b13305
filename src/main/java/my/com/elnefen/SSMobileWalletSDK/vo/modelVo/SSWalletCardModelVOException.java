/*
 * Unchecked exception with no members, named in the catch clauses of SSWalletCardModelVO's
 * initialize and setters.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

public class SSWalletCardModelVOException extends RuntimeException
{
}

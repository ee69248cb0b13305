/*
 * Unchecked exception type named in the withdrawal model's catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

public class SSWithdrawalModelException extends RuntimeException
{
}

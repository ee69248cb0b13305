/*
 * Unchecked exception type named in the transfer model's catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

public class SSWalletTransferModelException extends RuntimeException
{
}

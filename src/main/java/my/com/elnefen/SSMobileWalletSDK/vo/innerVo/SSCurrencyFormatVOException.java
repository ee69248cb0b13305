/*
 * Unchecked exception with no members; SSCurrencyFormatVO's setters name it in catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSCurrencyFormatVOException extends RuntimeException
{

}

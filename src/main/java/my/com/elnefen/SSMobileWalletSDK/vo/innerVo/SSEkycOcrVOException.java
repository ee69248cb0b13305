/*
 * Unchecked exception with no members; SSEkycOcrVO names it in catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSEkycOcrVOException extends RuntimeException
{

}

/*
 * Unchecked exception with no members; SSFilterVO's setters name it in catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSFilterVOException extends RuntimeException
{

}

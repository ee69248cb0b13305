/*
 * Unchecked exception with no members; SSIdentificationTypeVO's setters name it in catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSIdentificationTypeVOException extends RuntimeException
{

}

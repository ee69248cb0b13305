/*
 * Unchecked exception with no members; SSGatewayTypeConfigVO's setters name it in catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSGatewayTypeConfigVOException extends RuntimeException
{

}

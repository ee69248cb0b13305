/*
 * Unchecked exception with no members; SSDiscountDetailVO's setters name it in catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSDiscountDetailVOException extends RuntimeException
{

}

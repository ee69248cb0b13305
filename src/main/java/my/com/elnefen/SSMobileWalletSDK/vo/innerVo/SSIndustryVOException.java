/*
 * Unchecked exception with no members; SSIndustryVO's setters name it in catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSIndustryVOException extends RuntimeException
{

}

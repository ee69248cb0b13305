/*
 * Unchecked exception with no members; SSDuitNowQRDetailVO's setters name it in catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSDuitNowQRDetailVONullPointerException extends RuntimeException
{

}

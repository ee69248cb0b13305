/*
 * Unchecked exception with no members of its own; SSCouponDetailVO's setters name it in their
 * catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSCouponDetailVO$ParseException extends RuntimeException{}

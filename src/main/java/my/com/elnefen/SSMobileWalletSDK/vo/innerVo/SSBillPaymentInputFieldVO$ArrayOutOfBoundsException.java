/*
 * Unchecked exception with no members of its own; SSBillPaymentInputFieldVO's setters name it in
 * their catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSBillPaymentInputFieldVO$ArrayOutOfBoundsException extends RuntimeException{}

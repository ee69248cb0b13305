/*
 * Unchecked exception with no members of its own; SSAddressVO's setters and toString name it in
 * their catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSAddressVO$ParseException extends RuntimeException{}

/*
 * Unchecked exception with no members of its own; SSCardListVO's setters name it in their catch
 * clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSCardListVO$IOException extends RuntimeException{}

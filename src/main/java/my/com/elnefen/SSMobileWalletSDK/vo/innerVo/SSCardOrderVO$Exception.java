/*
 * Unchecked exception with no members of its own; SSCardOrderVO's setters name it in their catch
 * clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSCardOrderVO$Exception extends RuntimeException {}

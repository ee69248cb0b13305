/*
 * Unchecked exception with no members of its own; ErrorVO's setters name it in their catch
 * clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class ErrorVO$IOException extends RuntimeException{}

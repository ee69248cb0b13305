/*
 * Unchecked exception with no members of its own; SSAnalyticVO's setters name it in their catch
 * clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSAnalyticVO$IOException extends RuntimeException{}

/*
 * Unchecked exception with no members of its own; SSCdcvmVO's setters name it in their catch
 * clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSCdcvmVO$NullPointerException extends RuntimeException{}

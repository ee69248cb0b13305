/*
 * Unchecked exception named in the catch clauses of SSUpgradeProgressVO's setters.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class UpgradeProgressException extends RuntimeException {
}

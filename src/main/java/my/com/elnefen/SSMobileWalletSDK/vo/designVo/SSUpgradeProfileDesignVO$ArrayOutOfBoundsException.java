/*
 * Unchecked exception with no added members, named in the upgrade-profile setters' catch clauses.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

public class SSUpgradeProfileDesignVO$ArrayOutOfBoundsException extends RuntimeException{

}

/*
 * Unchecked exception named in the catch clauses of SSTopUpDetailVO's setters.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class TopUpDetailException extends RuntimeException {
}

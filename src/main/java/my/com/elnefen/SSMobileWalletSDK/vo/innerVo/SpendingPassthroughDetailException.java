/*
 * Unchecked exception named in the catch clauses of SSSpendingPassthroughDetailVO's setters.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SpendingPassthroughDetailException extends RuntimeException {
}

/*
 * Unchecked exception named in the catch clauses of SSTransferDetailVO's setters.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class TransferDetailException extends RuntimeException {
}

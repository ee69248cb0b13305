/*
 * Unchecked exception named in the catch clauses of SSTransactionCardVO's setters and
 * StringDecoder.copyValueOf.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class TransactionCardException extends RuntimeException {
}

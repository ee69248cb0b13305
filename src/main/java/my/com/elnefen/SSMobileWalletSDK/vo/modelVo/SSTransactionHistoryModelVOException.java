/*
 * Unchecked exception declaring no members, caught by every SSTransactionHistoryModelVO setter and
 * initDefaults.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

public class SSTransactionHistoryModelVOException extends RuntimeException {
}

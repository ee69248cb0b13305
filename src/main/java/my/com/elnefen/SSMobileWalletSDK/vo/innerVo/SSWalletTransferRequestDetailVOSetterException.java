/*
 * Unchecked exception type named in SSWalletTransferRequestDetailVO's setter catch clauses;
 * declares no members.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class SSWalletTransferRequestDetailVOSetterException extends RuntimeException {
}

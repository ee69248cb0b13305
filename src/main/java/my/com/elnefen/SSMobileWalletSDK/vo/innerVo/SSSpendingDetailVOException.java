package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

/**
 * The type SSSpendingDetailVOException
 */
public class SSSpendingDetailVOException extends RuntimeException {

}

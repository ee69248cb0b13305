package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

/**
 * The type SSPurposeOfUsageVOException
 */
public class SSPurposeOfUsageVOException extends RuntimeException {

}

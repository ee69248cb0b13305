package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

/**
 * The type SSParameterVOException
 */
public class SSParameterVOException extends RuntimeException {

}

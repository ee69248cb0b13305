package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

/**
 * The type SSPreAuthDetailVOIOException
 */
public class SSPreAuthDetailVOIOException extends RuntimeException {

}

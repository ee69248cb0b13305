package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

/**
 * The type SSProxyVONull pointer exception
 */
public class SSProxyVONullPointerException extends RuntimeException {
}

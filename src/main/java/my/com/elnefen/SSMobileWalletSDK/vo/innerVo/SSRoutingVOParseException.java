package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

/**
 * The type SSRoutingVOParseException
 */
public class SSRoutingVOParseException extends RuntimeException {
}

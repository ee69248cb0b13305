package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

/**
 * The type SSRefundDetailVOParseException
 */
public class SSRefundDetailVOParseException extends RuntimeException {

}

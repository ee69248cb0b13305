package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

/**
 * The type SSPeriodDetailVOParseException
 */
public class SSPeriodDetailVOParseException extends RuntimeException {

}

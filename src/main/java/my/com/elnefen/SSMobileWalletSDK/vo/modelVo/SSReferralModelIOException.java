package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

/**
 * Referral model IO exception
 */
public class SSReferralModelIOException extends RuntimeException {
}

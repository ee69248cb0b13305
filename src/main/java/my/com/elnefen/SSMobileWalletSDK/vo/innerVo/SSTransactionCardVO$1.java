package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

/**
 * Decoder member the duit-now and wallet-transfer code calls. Its encoded arguments are stripped in
 * this checkout, so it hands its input back unchanged.
 */
public class SSTransactionCardVO$1 {

    public static String copyValueOf(String encoded, int seed) {
        return encoded;
    }
}

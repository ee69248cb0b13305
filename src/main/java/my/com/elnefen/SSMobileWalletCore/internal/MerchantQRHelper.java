package my.com.elnefen.SSMobileWalletCore.internal;

import kotlin.jvm.JvmStatic;

import my.com.elnefen.SSMobileWalletCore.qrcode.dto.MerchantQRDTO;

/**
 * Helper class for encoding and decoding Merchant QR payloads through {@link MerchantQRParser}.
 */
public final class MerchantQRHelper {

    public static final MerchantQRHelper instance;

    static {
        // If construction throws WalletQRException, instance is left null instead of failing class
        // loading.
        MerchantQRHelper helper = null;
        try {
            helper = new MerchantQRHelper();
        } catch (WalletQRException walletQRException) {

        }
        instance = helper;
    }


    private MerchantQRHelper() {
    }

    /**
     * Static, unlike encodeMerchantQR. Returns null only when the parser throws WalletQRException.
     * QRParseException still reaches the caller.
     */
    @JvmStatic
    public static final MerchantQRDTO parseMerchantQR(String qrCode) throws QRParseException {
        try {
            return MerchantQRParser.Companion.getInstance().parseMerchantQR(qrCode);
        } catch (WalletQRException walletQRException) {
            return null;
        }
    }

    /**
     * Encodes a {@link MerchantQRDTO} object into a QR string format.
     *
     * @param merchantQrDto The {@link MerchantQRDTO} containing merchant data to encode.
     * @return The encoded QR string, or null if a {@link WalletQRException} occurs.
     * @throws QRParseException propagated from the parser.
     */
    public final String encodeMerchantQR(MerchantQRDTO merchantQrDto) throws QRParseException {
        try {
            return MerchantQRParser.Companion.getInstance().buildMerchantQR(merchantQrDto);
        } catch (WalletQRException walletQRException) {
            return null;
        }
    }
}

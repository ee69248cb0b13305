/*
 * Wraps the shared QrCodec instance for consumer QR codes: parseConsumerQr turns QR text into a
 * ConsumerQRDTO and encodeConsumerQr turns a DTO back into QR text. Each method returns null when
 * the codec throws WalletFaultSierra, while a QRParseException is not caught and reaches the
 * caller.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.com.elnefen.SSMobileWalletCore.qrcode.dto.ConsumerQRDTO;

public final class ConsumerQrHelper {
    public static final ConsumerQrHelper instance = new ConsumerQrHelper();

    private ConsumerQrHelper() {
    }

    @Nullable
    public final ConsumerQRDTO parseConsumerQr(@NonNull String qrCodeData) throws QRParseException {
        try {
            return QrCodec.Companion.getInstance().parseQr(qrCodeData);
        } catch (WalletFaultSierra e) {
            return null;
        }
    }

    @Nullable
    public final String encodeConsumerQr(@NonNull ConsumerQRDTO consumerQrDTO) throws QRParseException {
        try {
            return QrCodec.Companion.getInstance().encodeQr(consumerQrDTO);
        } catch (WalletFaultSierra e) {
            return null;
        }
    }
}

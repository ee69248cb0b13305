/*
 * Turns a ConsumerQRDTO into a QR string and a string back into a ConsumerQRDTO. Each call fetches
 * the codec from ConsumerQRCodec.getInstance() and hands the work to its encode or decode.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.qrcode;

import my.com.elnefen.SSMobileAndroidUtilEngine.internal.ConsumerQRCodec;
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.ConsumerQRDTO;

public final class ConsumerQRCodeHandler
{
    public final static String generate(final ConsumerQRDTO consumerQRDTO) throws QRCodeException
    {
        try
        {
            final ConsumerQRCodec consumerQRCodec = ConsumerQRCodec.getInstance();
            return consumerQRCodec.encode(consumerQRDTO);
        }
        catch (ConsumerQRCodeHandlerException e)
        {
            // A failed encode comes back as null rather than as an exception, so callers must
            // null-check the returned string.
            return null;
        }
    }

    public final static ConsumerQRDTO parse(final String stringSource) throws QRCodeException
    {
        try
        {
            final ConsumerQRCodec consumerQRCodec = ConsumerQRCodec.getInstance();
            return consumerQRCodec.decode(stringSource);
        }
        catch (ConsumerQRCodeHandlerException e)
        {
            return null;
        }
    }
}

/*
 * Turns a MerchantQRDTO into a QR string and a string back into a MerchantQRDTO. Each call fetches
 * the instance from MerchantQRParser.getInstance() and hands the work to its encode or parse.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.qrcode;

import my.com.elnefen.SSMobileAndroidUtilEngine.internal.MerchantQRParser;
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.MerchantQRDTO;

public final class MerchantQRCodeHandler
{
    public final static String generate(final MerchantQRDTO merchantQRDTO) throws QRCodeException
    {
        try
        {
            final MerchantQRParser merchantQRCodec = MerchantQRParser.getInstance();
            return merchantQRCodec.encode(merchantQRDTO);
        }
        catch (MerchantQRCodeHandlerException e)
        {
            return null;
        }
    }

    public final static MerchantQRDTO parse(final String stringSource) throws QRCodeException
    {
        try
        {
            final MerchantQRParser merchantQRCodec = MerchantQRParser.getInstance();
            return merchantQRCodec.parse(stringSource);
        }
        catch (MerchantQRCodeHandlerException e)
        {
            // A MerchantQRCodeHandlerException during parsing yields null, so callers must
            // null-check the returned DTO before reading its fields.
            return null;
        }
    }
}

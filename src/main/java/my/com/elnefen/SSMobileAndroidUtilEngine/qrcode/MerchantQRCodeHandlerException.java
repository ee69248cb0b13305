package my.com.elnefen.SSMobileAndroidUtilEngine.qrcode;

/**
 * Merchant QR Code handler exception
 */
public class MerchantQRCodeHandlerException extends RuntimeException
{
}

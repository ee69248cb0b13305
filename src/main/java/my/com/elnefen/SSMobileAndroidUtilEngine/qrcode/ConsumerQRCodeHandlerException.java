package my.com.elnefen.SSMobileAndroidUtilEngine.qrcode;

/**
 * Consumer QR Code handler exception
 */
public class ConsumerQRCodeHandlerException extends RuntimeException
{
}

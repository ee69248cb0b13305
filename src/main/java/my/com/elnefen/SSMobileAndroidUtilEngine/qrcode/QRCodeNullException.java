package my.com.elnefen.SSMobileAndroidUtilEngine.qrcode;

/**
 * QRCode null exception
 */
public class QRCodeNullException extends RuntimeException
{
}

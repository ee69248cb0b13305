package my.com.elnefen.SSMobileAndroidUtilEngine.qrcode;

/**
 * Unchecked; thrown by the QR input checks with a message, optionally with the cause.
 */
public class QRCodeException extends RuntimeException {

    public QRCodeException() {
        super();
    }

    public QRCodeException(String message) {
        super(message);
    }

    public QRCodeException(String message, Throwable cause) {
        super(message, cause);
    }
}

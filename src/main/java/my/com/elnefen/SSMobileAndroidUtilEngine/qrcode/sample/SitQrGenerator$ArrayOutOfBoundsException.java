/*
 * Unchecked exception with no members of its own, caught and ignored by SitQrGenerator.main.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.qrcode.sample;

public class SitQrGenerator$ArrayOutOfBoundsException extends RuntimeException {
}

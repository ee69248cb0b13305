/*
 * Unchecked exception that QRCodeEncoder's encoding methods catch, returning null instead.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.barcodegenerator;

public class QRCodeEncoder$IOException extends RuntimeException {
}

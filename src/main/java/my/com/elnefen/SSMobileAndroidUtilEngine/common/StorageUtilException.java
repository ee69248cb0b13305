/*
 * Unchecked exception that most StorageUtil wrappers catch, then return null or false.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

public class StorageUtilException extends RuntimeException {
}

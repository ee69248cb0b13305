/*
 * Unchecked exception type; BundleKeys' static initializer catches it during key decoding.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class StorageException extends RuntimeException {
}

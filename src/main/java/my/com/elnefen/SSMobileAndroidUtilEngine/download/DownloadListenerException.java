/*
 * Unchecked exception with no members, declared in the download package.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.download;

public class DownloadListenerException extends RuntimeException {

}

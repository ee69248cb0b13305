/*
 * Unchecked exception without members; initDownload catches it and ignores it.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.download;

public class DownloadParseException extends RuntimeException {

}

/*
 * Unchecked exception without members; the threaded print adapter turns it into layout or write
 * failures.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

public class PrintAdapterException extends RuntimeException {

}

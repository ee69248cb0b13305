/*
 * Unchecked exception with no members beyond RuntimeException's.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class FingerprintStateException extends RuntimeException
{
}

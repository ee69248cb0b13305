/*
 * Unchecked exception that declares no members of its own.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class FingerprintCallbackException extends RuntimeException
{
}

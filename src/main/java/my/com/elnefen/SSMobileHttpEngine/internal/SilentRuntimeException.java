/*
 * Unchecked exception that the connection handler catches and discards without action.
 */
package my.com.elnefen.SSMobileHttpEngine.internal;

public class SilentRuntimeException extends RuntimeException
{
}

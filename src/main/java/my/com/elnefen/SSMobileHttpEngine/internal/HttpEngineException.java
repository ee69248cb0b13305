/*
 * Unchecked exception type with only a default constructor.
 */
package my.com.elnefen.SSMobileHttpEngine.internal;

public class HttpEngineException extends RuntimeException
{
}

/*
 * Unchecked exception; OfflineServiceHandler maps it to a null result.
 */
package my.com.elnefen.SSMobileServiceEngine.internal;

public class ServiceEngineException extends RuntimeException {
}

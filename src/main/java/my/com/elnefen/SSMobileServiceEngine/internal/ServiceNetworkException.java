/*
 * Unchecked exception that adds no fields, constructors or methods.
 */
package my.com.elnefen.SSMobileServiceEngine.internal;

public class ServiceNetworkException extends RuntimeException {
}

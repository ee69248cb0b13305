/*
 * Unchecked marker exception that ServiceHandler's wrappers turn into null results.
 */
package my.com.elnefen.SSMobileServiceEngine.integration;

public class ServiceHandlerNullPointerException extends RuntimeException {
}

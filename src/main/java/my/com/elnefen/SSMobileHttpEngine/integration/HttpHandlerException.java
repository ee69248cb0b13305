package my.com.elnefen.SSMobileHttpEngine.integration;

/**
 * Exception which is caught and ignored by the operations of the
 * {@link my.com.elnefen.SSMobileHttpEngine.integration.HttpHandler} class.
 */
public class HttpHandlerException extends RuntimeException {
}

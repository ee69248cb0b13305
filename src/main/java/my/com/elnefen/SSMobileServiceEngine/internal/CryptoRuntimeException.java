package my.com.elnefen.SSMobileServiceEngine.internal;

/**
* Runtime exception caught by the runtime key lookups of {@link SessionCipher}.
 */
public class CryptoRuntimeException extends RuntimeException {
}

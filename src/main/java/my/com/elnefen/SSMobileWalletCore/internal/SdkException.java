package my.com.elnefen.SSMobileWalletCore.internal;

/**
 * Unchecked, so the callers that catch it without a throwing call in their try block compile; it may
 * carry a message and a cause.
 */
public final class SdkException extends RuntimeException {

	public SdkException(String message, Exception exception) {
		super(message, exception);
	}

	public SdkException() {
		super();
	}
}

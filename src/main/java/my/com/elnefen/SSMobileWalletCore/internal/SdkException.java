package my.com.elnefen.SSMobileWalletCore.internal;

public final class SdkException extends Exception {

	public SdkException(String message, Exception exception) {
		super(message, exception);
	}

	public SdkException() {
		super();
	}
}

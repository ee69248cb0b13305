package my.com.elnefen.SSMobileWalletCore.internal;

public class SdkException extends RuntimeException {
}

package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletException extends RuntimeException {
}

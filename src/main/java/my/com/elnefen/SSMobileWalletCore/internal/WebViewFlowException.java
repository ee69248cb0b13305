package my.com.elnefen.SSMobileWalletCore.internal;

public class WebViewFlowException extends RuntimeException{
}

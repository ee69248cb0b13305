/*
 * Unchecked exception type that declares no fields or constructors of its own.
 */
package my.com.elnefen.SSMobileWalletHce.util.listener;

public class SSWalletHceListenerException extends RuntimeException  {
}

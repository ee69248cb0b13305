/*
 * Unchecked exception declaring no constructors, so it carries no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SdkCallbackExceptionD extends RuntimeException{
}

/*
 * RuntimeException subclass with no body; callers need not declare it when throwing.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletSessionException extends RuntimeException {

}

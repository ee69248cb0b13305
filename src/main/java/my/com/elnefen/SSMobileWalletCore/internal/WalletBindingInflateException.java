/*
 * Unchecked exception; ViewHolderSimpleTwoTextBinding's one-argument inflate returns null when it
 * is thrown.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletBindingInflateException extends RuntimeException { }

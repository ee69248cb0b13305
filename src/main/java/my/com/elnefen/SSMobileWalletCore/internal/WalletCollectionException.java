/*
 * Unchecked exception; AppContentConfigVO catches and ignores it around its list updates.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCollectionException extends RuntimeException { }

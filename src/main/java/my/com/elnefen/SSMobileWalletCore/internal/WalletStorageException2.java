/*
 * Unchecked exception that holds no state beyond RuntimeException's own.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletStorageException2 extends RuntimeException {}

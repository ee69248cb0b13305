/*
 * Unchecked exception with no state; it is built only through the default constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCameraException2 extends RuntimeException {}

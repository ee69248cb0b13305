/*
 * Unchecked exception with only a default constructor; FaceScanView's try blocks catch and ignore
 * it.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class FaceScanException extends RuntimeException{}

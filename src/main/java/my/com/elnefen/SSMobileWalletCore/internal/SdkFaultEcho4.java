/*
 * Unchecked exception with no members, carrying no message or cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SdkFaultEcho4 extends RuntimeException {}

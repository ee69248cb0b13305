/*
 * Unchecked exception adding no fields, constructors or methods to RuntimeException.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SdkCameraException extends RuntimeException {}

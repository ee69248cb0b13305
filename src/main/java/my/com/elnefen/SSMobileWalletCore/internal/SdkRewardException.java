/*
 * Unchecked exception adding no fields, constructors or methods to RuntimeException.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SdkRewardException extends RuntimeException {}
